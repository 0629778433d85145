package com.spire.pdf.packages;

public abstract class AbstractSecurityHandler implements SignatureAlgorithm {

    public DataBlock2 handler;

    @Override
    public Signer createSigner(AsymmetricKey key) {
        return createSignerWith(null, key);
    }

    @Override
    public byte[] recoverMessage(AsymmetricKey key, byte[] signature)
            throws PdfException3 {
        return this.recoverMessageWith(null, key, signature);
    }

    @Override
    public void setHandler(DataBlock2 handler) {
        this.handler = handler;
    }

    @Override
    public Signer createVerifier(AsymmetricKey key) {
        return createVerifierWith(null, key);
    }

    @Override
    public boolean verifySignature(byte[] message, AsymmetricKey key, byte[] signature)
            throws PdfException3 {

        return this.verifySignatureWith(null, message, key, signature);
    }
}
