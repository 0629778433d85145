package com.spire.pdf.packages;

/**
 * Thrown when key or certificate data cannot be read from its buffer.
 */
public class BufferException extends RuntimeException {
    public BufferException(String message) {
        super(message);
    }

    public BufferException(String message, Throwable cause) {
        super(message, cause);
    }
}
