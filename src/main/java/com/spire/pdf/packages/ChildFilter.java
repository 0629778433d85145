package com.spire.pdf.packages;

import java.util.Hashtable;

/**
 * Receives an image from the source that produces it: its size, properties, colour model and
 * delivery hints, then its pixels in rectangles, then the status that ends a frame or the image
 * (1 an error, 2 one frame done, 3 the whole image done). Some callers use other names for the
 * same steps; those hand on to the ones an implementation gives.
 */
public interface ChildFilter {

    void setDimensions(int width, int height);

    void setProperties(Hashtable<?, ?> props);

    void setColorModel(ColorModel colorModel);

    void setHints(int hints);

    void setBytePixels(int x, int y, int w, int h, ColorModel colorModel, byte[] pixels, int off, int scan);

    void setIntPixels(int x, int y, int w, int h, ColorModel colorModel, int[] pixels, int off, int scan);

    void updateStatus(int status);

    default void setSize(int width, int height) {
        setDimensions(width, height);
    }

    default void setPriority(int hints) {
        setHints(hints);
    }

    default void notifyStatus(int status) {
        updateStatus(status);
    }

    default void complete(int status) {
        updateStatus(status);
    }
}
