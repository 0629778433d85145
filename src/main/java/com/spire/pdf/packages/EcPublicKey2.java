/*
 * Holds a key described by a curve name, two int coefficients and a parameter buffer, with
 * optional GaloisFieldParameters copied from an EcPublicKeyParameters. Equality and hashing use
 * only the two coefficients and the buffer, so keys with different curve names can compare equal.
 * getEncoded builds an EcCurveParameters from the curve name, wraps it with an algorithm
 * identifier from getOid and null parameters, and returns the encoded bytes, or null when encoding
 * fails.
 */
package com.spire.pdf.packages;

import java.io.IOException;
import java.security.PublicKey;

public class EcPublicKey2 implements CipherParameters2, PublicKey
{
    private static final long SERIAL_VERSION = 1L;
    private GaloisFieldParameters publicKeyInfo;
    private String curveName;
    private int coefficientA;
    private int coefficientB;
    private ByteBuffer4 parameters;
    
    /**
     * Maps the spec's password, iterations, key length and salt onto curve name, coefficient A,
     * coefficient B and parameters, in that order.
     */
    public EcPublicKey2(final PbeKeySpec pbeKeySpec) {
        this(pbeKeySpec.getPassword(), pbeKeySpec.getIterations(), pbeKeySpec.getKeyLength(), pbeKeySpec.getSalt());
    }
    
    /**
     * publicKeyInfo is set only by this constructor; the other constructors leave it null.
     */
    public EcPublicKey2(final EcPublicKeyParameters keyParameters) {
        this(keyParameters.getCurveName(), keyParameters.getCoefficientA(), keyParameters.getCoefficientB(), keyParameters.getParameters());
        this.publicKeyInfo = keyParameters.getPublicKeyParams();
    }
    
    public EcPublicKey2(final String curveName, final int coefficientA, final int coefficientB, final ByteBuffer4 parameters) {
        this.curveName = curveName;
        this.coefficientA = coefficientA;
        this.coefficientB = coefficientB;
        this.parameters = parameters;
    }
    
    public String getCurveName() {
        return this.curveName;
    }
    
    /**
     * Delegates to the buffer, so a key built with null parameters throws here.
     */
    public int getFieldSize() {
        return this.parameters.getSize();
    }
    
    public ObjectIdentifier2 getOid() {
        return new ObjectIdentifier2("");
    }
    
    public int getCoefficientA() {
        return this.coefficientA;
    }
    
    public int getCoefficientB() {
        return this.coefficientB;
    }
    
    public AsnObject getAlgorithmParameters() {
        return null;
    }
    
    /**
     * Only EcPublicKey2 instances can match, and null or other types return false. The parameters
     * on this side must be non-null.
     */
    @Override
    public boolean equals(final Object o) {
        final boolean b = false;
        boolean equals = false;
        if (o instanceof EcPublicKey2) {
            final EcPublicKey2 ecPublicKey2 = (EcPublicKey2)o;
            equals = b;
            if (this.coefficientA == ecPublicKey2.coefficientA) {
                equals = b;
                if (this.coefficientB == ecPublicKey2.coefficientB) {
                    equals = b;
                    if (this.parameters.equals(ecPublicKey2.parameters)) {
                        equals = true;
                    }
                }
            }
        }
        return equals;
    }
    
    @Override
    public String getAlgorithm() {
        return Montgomery.xorDecode("");
    }
    
    @Override
    public byte[] getEncoded() {
        final EcCurveParameters structure = new EcCurveParameters(new ObjectIdentifier2(this.curveName), this.coefficientA, this.coefficientB, this.parameters);
        final AlgorithmIdentifier2 algorithmIdentifier2 = new AlgorithmIdentifier2(this.getOid(), NullParameters.INSTANCE);
        final byte[] array = null;
        byte[] encoded;
        // An IOException from encoding makes the method return null instead of throwing.
        try {
            encoded = new AlgorithmPair2(algorithmIdentifier2, structure).getEncoded();
        }
        catch (IOException ex) {
            encoded = array;
        }
        return encoded;
    }
    
    @Override
    public String getFormat() {
        return null;
    }
    
    @Override
    public int hashCode() {
        // Matches equals: it sums the two coefficients and the buffer's hash, so equal keys hash
        // alike.
        return this.coefficientA + this.coefficientB + this.parameters.hashCode();
    }
    
    public ByteBuffer4 getParameters() {
        return this.parameters;
    }
    
    @Override
    public String toString() {
        // Builds three labelled parts: coefficient A and coefficient B, each ending in a newline,
        // then the parameters' text.
        final String eq = KeyStrings.decode("");
        final StringBuilder sb = new StringBuilder();
        final String eq2 = Montgomery.xorDecode("");
        final int coefficientA = this.coefficientA;
        final String s = "\n";
        final String string = sb.insert(0, eq).append(eq2).append(coefficientA).append(s).toString();
        final StringBuilder sb2 = new StringBuilder();
        final String eq3 = KeyStrings.decode("");
        final int coefficientB = this.coefficientB;
        return new StringBuilder().insert(0, sb2.insert(0, string).append(eq3).append(coefficientB).append(s).toString()).append(Montgomery.xorDecode("")).append(this.parameters.toString()).toString();
    }
    
    public GaloisFieldParameters getPublicKeyParams() {
        return this.publicKeyInfo;
    }
}
