package com.spire.pdf.packages;

// Thrown when data is larger than the format can hold; carries its message.
public class OversizeException extends RuntimeException {

    public OversizeException(String message) {
        super(message);
    }
}
