package com.spire.pdf.packages;

/**
 * Thrown when a segment of an image file cannot be read.
 */
public class ImageReadException extends CodecException {
    public static final long serialVersionUID = -1L;

    public ImageReadException(String message) {
        super(message);
    }
}
