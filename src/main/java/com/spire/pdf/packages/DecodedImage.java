package com.spire.pdf.packages;

import java.io.IOException;
import java.util.Hashtable;

/**
 * An image a reader decoded: its colour model, its raster, whether its colours are premultiplied
 * by alpha, and the properties the reader found (sizes, bit depth).
 */
public class DecodedImage extends Image {

    public DecodedImage(ColorModel colorModel, KeyParams raster, boolean premultiplied, Hashtable<?, ?> properties) {
        super(colorModel, (BlockCallback) raster, premultiplied, properties);
    }

    /** Whether the colours are premultiplied by alpha. */
    public boolean getFlags() {
        return isAlphaPremultiplied();
    }

}
