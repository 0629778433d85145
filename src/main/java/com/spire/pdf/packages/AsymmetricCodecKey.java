package com.spire.pdf.packages;

/**
 * A key of a lattice cipher: the private or public half of a key pair,
 * together with the parameter set both halves were made with.
 */
public class AsymmetricCodecKey extends AsymmetricKey {

    /** The parameter set the key was made with. */
    protected final CodecParams params;

    public AsymmetricCodecKey(boolean privateKey, CodecParams params) {
        super(privateKey);
        this.params = params;
    }
}
