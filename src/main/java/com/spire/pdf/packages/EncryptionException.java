package com.spire.pdf.packages;

/** Thrown when a cipher, signer or other cryptographic operator cannot be built or run. */
public class EncryptionException extends RuntimeException {

    public EncryptionException(String message) {
        super(message);
    }

    public EncryptionException(String message, Throwable cause) {
        super(message, cause);
    }
}
