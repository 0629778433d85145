package com.spire.pdf.packages;

/**
 * No colour transform could be made for the given profiles.
 */
public class NullTransformException extends RuntimeException {
    public NullTransformException() {
        super();
    }
}
