package com.spire.pdf.packages;

import java.security.PrivateKey;
import java.security.Provider;

/**
 * Makes the signer and the digest calculator provider of a SignatureBuilder from the security
 * provider handed in.
 */
public class DecoderSet extends GrayProfile {
    private final Provider provider;

    public DecoderSet(SignatureBuilder owner, Provider provider) {
        super(owner, null);
        this.provider = provider;
    }

    @Override
    public SignatureTarget createTarget(String algorithm, PrivateKey privateKey) throws EncryptionException {
        return new SignatureBuilder2(algorithm).withProvider(this.provider).initSigner(privateKey);
    }

    @Override
    public PdfContext2 resolveHandler() throws EncryptionException {
        return new CipherBuilder3().withProvider(this.provider).build();
    }
}
