/*
 * Implements the AlgorithmParametersSpi contract for DSA domain parameters, held as one
 * DSAParameterSpec. The spec is set either from a spec object or from encoded bytes, and it is
 * read back either as a spec or as an encoding. DhParams, which carries p, q and g, handles
 * encoding in both directions. isSupportedFormat checks format names: an unsupported one gives
 * null on encode and an IOException on decode.
 */
package com.spire.pdf.packages;

import java.io.IOException;
import java.security.AlgorithmParametersSpi;
import java.security.spec.AlgorithmParameterSpec;
import java.security.spec.DSAParameterSpec;
import java.security.spec.InvalidParameterSpecException;

public class DsaAlgorithmParameters extends AlgorithmParametersSpi {
    /**
     * Stays null until an engineInit succeeds, and the getters read it without a null check.
     */
    public DSAParameterSpec dsaSpec;

    public boolean isSupportedFormat(String format) {
        // A null format counts as supported, so callers that give no format get the default
        // encoding.
        return format == null || format.equals(CertificateSigner2.decryptString(""));
    }

    @Override // java.security.AlgorithmParametersSpi
    public byte[] engineGetEncoded() {
        DhParams dsaP = new DhParams(this.dsaSpec.getP(), this.dsaSpec.getQ(), this.dsaSpec.getG());
        return dsaP.getEncoded("");
    }

    @Override // java.security.AlgorithmParametersSpi
    public byte[] engineGetEncoded(String format) {
        if (isSupportedFormat(format)) {
            return engineGetEncoded();
        }
        return null;
    }

    public AlgorithmParameterSpec getParameterSpecOf(Class cls) throws InvalidParameterSpecException {
        // Only the exact DSAParameterSpec class passes. A supertype such as
        // AlgorithmParameterSpec.class is rejected.
        if (cls != DSAParameterSpec.class) {
            throw new InvalidParameterSpecException(XorStrings.decode(""));
        }
        return this.dsaSpec;
    }

    @Override // java.security.AlgorithmParametersSpi
    public AlgorithmParameterSpec engineGetParameterSpec(Class cls) throws InvalidParameterSpecException {
        // Checked before the class comparison, so null gives a NullPointerException and not an
        // InvalidParameterSpecException.
        if (cls == null) {
            throw new NullPointerException(XorStrings.decode(""));
        }
        return getParameterSpecOf(cls);
    }

    @Override // java.security.AlgorithmParametersSpi
    public void engineInit(AlgorithmParameterSpec paramSpec) throws InvalidParameterSpecException {
        if (!(paramSpec instanceof DSAParameterSpec)) {
            throw new InvalidParameterSpecException(CertificateSigner2.decryptString(""));
        }
        this.dsaSpec = (DSAParameterSpec) paramSpec;
    }

    @Override // java.security.AlgorithmParametersSpi
    public void engineInit(byte[] b) throws IOException {
        try {
            // Malformed input can raise a cast or index error while parsing. Both are turned into
            // IOException, the only checked exception this SPI method declares.
            DhParams params = DhParams.getInstance(AsnObject.fromByteArray(b));
            this.dsaSpec = new DSAParameterSpec(params.getP(), params.getQ(), params.getG());
        } catch (ClassCastException e) {
            throw new IOException(XorStrings.decode(""));
        } catch (ArrayIndexOutOfBoundsException e2) {
            throw new IOException(CertificateSigner2.decryptString(""));
        }
    }

    @Override // java.security.AlgorithmParametersSpi
    public void engineInit(byte[] bytes, String format) throws IOException {
        // Accepts a supported format, or one more name compared without case. A null format is
        // caught by the first test, so equalsIgnoreCase is never called on null. Any other format
        // throws, with the format appended to the message.
        if (isSupportedFormat(format) || format.equalsIgnoreCase(XorStrings.decode(""))) {
            engineInit(bytes);
            return;
        }
        throw new IOException(CertificateSigner2.decryptString("") + format);
    }

    @Override // java.security.AlgorithmParametersSpi
    public String engineToString() {
        return XorStrings.decode("");
    }
}
