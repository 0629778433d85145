package com.spire.pdf.packages;

/**
 * The parameters a cipher is set up with, together with its initialisation vector.
 */
public class ParametersWithIV implements CipherParameters2 {

    private final CipherParameters2 parameters;
    private final byte[] iv;

    public ParametersWithIV(CipherParameters2 parameters, byte[] iv) {
        this(parameters, iv, 0, iv.length);
    }

    public ParametersWithIV(CipherParameters2 parameters, byte[] iv, int offset, int length) {
        this.parameters = parameters;
        this.iv = new byte[length];
        System.arraycopy(iv, offset, this.iv, 0, length);
    }

    /** A copy of the initialisation vector. */
    public byte[] getIV() {
        return iv.clone();
    }

    public byte[] getBytes() {
        return getIV();
    }

    public CipherParameters2 getParameters() {
        return parameters;
    }
}
