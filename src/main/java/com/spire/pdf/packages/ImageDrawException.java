package com.spire.pdf.packages;

/**
 * Thrown when an image cannot be drawn onto the page.
 */
public class ImageDrawException extends RuntimeException {
    public static final long serialVersionUID = -1L;

    public ImageDrawException(String message) {
        super(message);
    }
}
