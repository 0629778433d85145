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

    /** Makes the signer for the key, under the given parameters (none: the defaults). */
    public abstract Signer createSignerWith(Object parameters, AsymmetricKey key);

    /** Makes the verifier for the key, under the given parameters (none: the defaults). */
    public abstract Signer createVerifierWith(Object parameters, AsymmetricKey key);

    /** Recovers the message a signature holds, under the given parameters (none: the defaults). */
    public abstract byte[] recoverMessageWith(Object parameters, AsymmetricKey key, byte[] signature)
            throws PdfException3;

    /** Checks the signature of the message, under the given parameters (none: the defaults). */
    public abstract boolean verifySignatureWith(Object parameters, byte[] message, AsymmetricKey key,
            byte[] signature) throws PdfException3;
}
