package com.spire.pdf.packages;

/**
 * Pixel data that could not be encoded or decoded.
 */
public class PixelCodecException extends RuntimeException {

    public PixelCodecException(String message) {
        super(message);
    }
}
