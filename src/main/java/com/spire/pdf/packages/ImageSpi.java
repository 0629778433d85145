package com.spire.pdf.packages;

/**
 * Shared answers of image sources: the value a property lookup gives for a property that the
 * image does not define.
 */
public final class ImageSpi {
    private ImageSpi() {
    }

    /** Compared by identity: no property of that name is defined. */
    public static final Object PROPERTY_UNDEFINED = new Object();
}
