package com.spire.pdf.packages;

/**
 * Thrown when an image raster's bands or bounds do not fit the operation.
 */
public class BandCountException extends RuntimeException {
    public BandCountException(String message) {
        super(message);
    }
}
