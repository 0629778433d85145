package com.spire.pdf.packages;

/**
 * The base of the keys of asymmetric ciphers and signatures: a key is either the private half of
 * a key pair or the public one.
 */
public class AsymmetricKey implements CipherParameters2 {
    private final boolean privateKey;

    public AsymmetricKey(boolean privateKey) {
        this.privateKey = privateKey;
    }

    public boolean isPrivate() {
        return privateKey;
    }

}
