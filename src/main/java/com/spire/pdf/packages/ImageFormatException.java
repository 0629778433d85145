package com.spire.pdf.packages;

/**
 * Thrown when image data does not follow its format.
 */
public class ImageFormatException extends RuntimeException {

    public ImageFormatException(String message) {
        super(message);
    }
}
