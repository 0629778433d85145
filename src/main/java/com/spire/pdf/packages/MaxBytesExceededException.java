package com.spire.pdf.packages;

// Thrown when a stream cipher is asked for more bytes than its key and nonce may give; carries its
// message.
public class MaxBytesExceededException extends CryptoException {

    public MaxBytesExceededException(String message) {
        super(message);
    }
}
