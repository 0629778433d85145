/*
 * Key specification that carries the private and public key given to the constructor and hands
 * each back unchanged; the algorithm name is fixed, and getEncoded and getFormat return null.
 */
package com.spire.pdf.packages;

import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.spec.KeySpec;

public class KeyPairSpec implements KeySpec, KeyMaterial3 {
    private PrivateKey privateKey;
    private PublicKey publicKey;

    public KeyPairSpec(PrivateKey privateKey, PublicKey publicKey) {
        this.privateKey = privateKey;
        this.publicKey = publicKey;
    }

    @Override
    public PublicKey getPublicKey() {
        return this.publicKey;
    }

    @Override
    public String getAlgorithm() {
        return KeyAlgorithmNames.decodeString("");
    }

    @Override
    public byte[] getEncoded() {
        // No encoded form is produced, so callers must accept null.
        return null;
    }

    @Override
    public String getFormat() {
        return null;
    }

    @Override
    public PrivateKey getPrivateKey() {
        return this.privateKey;
    }
}
