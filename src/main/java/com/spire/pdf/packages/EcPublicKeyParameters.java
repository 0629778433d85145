package com.spire.pdf.packages;

/**
 * The public half of the code-based key pair whose private half is {@link CryptoBlock}: the
 * algorithm name, the code length, the number of errors the code corrects, the public generator
 * matrix, and the field parameters the pair was made with.
 */
public class EcPublicKeyParameters extends OptionHolder {
    private final String curveName;
    private final int coefficientA;
    private final int coefficientB;
    private final ByteBuffer4 parameters;

    public EcPublicKeyParameters(String curveName, int coefficientA, int coefficientB, ByteBuffer4 parameters,
            GaloisFieldParameters fieldParameters) {
        super(false, fieldParameters);
        this.curveName = curveName;
        this.coefficientA = coefficientA;
        this.coefficientB = coefficientB;
        this.parameters = new ByteBuffer4(parameters);
    }

    public String getCurveName() {
        return this.curveName;
    }

    public int getCoefficientA() {
        return this.coefficientA;
    }

    public int getCoefficientB() {
        return this.coefficientB;
    }

    public ByteBuffer4 getParameters() {
        return this.parameters;
    }

    public GaloisFieldParameters getPublicKeyParams() {
        return getOptions();
    }
}
