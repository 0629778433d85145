package com.spire.pdf.packages;

/**
 * A signature scheme of a secure-channel handshake: makes signers and verifiers for a key,
 * checks a signature over a message and recovers the message a signature carries, within the
 * handshake whose state it is handed.
 */
public interface SignatureAlgorithm {
    void setHandler(DataBlock2 handler);

    Signer createSigner(AsymmetricKey key);

    Signer createVerifier(AsymmetricKey key);

    boolean verifySignature(byte[] message, AsymmetricKey key, byte[] signature) throws PdfException3;

    byte[] recoverMessage(AsymmetricKey key, byte[] signature) throws PdfException3;
}
