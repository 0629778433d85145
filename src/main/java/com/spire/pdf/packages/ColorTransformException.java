package com.spire.pdf.packages;

/** Thrown when a colour transform cannot be built or applied to an image's channels. */
public class ColorTransformException extends RuntimeException {
    private static final long serialVersionUID = 1L;

    public ColorTransformException(String message) {
        super(message);
    }
}
