package com.spire.pdf.packages;

/**
 * Pixel data that could not be read.
 */
public class PixelReadException extends RuntimeException {

    public PixelReadException(String message) {
        super(message);
    }
}
