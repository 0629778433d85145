package com.spire.pdf.packages;

/**
 * A signer: set up with a private key to sign or a public key to verify, it is fed the message
 * (or handed the whole message at once) and gives or checks the signature. Implementations give
 * each operation under one of the names below; each name hands on to the next of its operation,
 * round to the first, so that a call under any name reaches the one the implementation gives.
 */
public interface Signer {
    void init(boolean forSigning, CipherParameters2 params);

    default void update(byte b) {
        updateByte(b);
    }

    default void updateByte(byte b) {
        update(b);
    }

    default void update(byte[] in, int off, int len) {
        updateBlock(in, off, len);
    }

    default void updateBlock(byte[] in, int off, int len) {
        updateBytes(in, off, len);
    }

    default void updateBytes(byte[] in, int off, int len) {
        update(in, off, len);
    }

    /** The signature of the message fed so far. */
    default byte[] generateSignature() throws PdfException3 {
        return sign();
    }

    default byte[] sign() throws PdfException3 {
        return generateSignature();
    }

    /** Whether the signature is one of the message fed so far. */
    default boolean verifySignature(byte[] signature) {
        return verify(signature);
    }

    default boolean verify(byte[] signature) {
        return verifySignature(signature);
    }

    /** The signature of the whole message. */
    default byte[] generateSignature(byte[] message) {
        return sign(message);
    }

    default byte[] sign(byte[] message) {
        return generateSignature(message);
    }

    /** Whether the signature is one of the whole message. */
    default boolean verifySignature(byte[] message, byte[] signature) {
        return verify(message, signature);
    }

    default boolean verify(byte[] message, byte[] signature) {
        return verifySignature(message, signature);
    }

    /**
     * Forgets the message fed so far. A signer that is handed whole messages keeps nothing between
     * them, so it has nothing to forget.
     */
    default void reset() {
    }
}
