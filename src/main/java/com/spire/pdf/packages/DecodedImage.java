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

    /** Decodes the image the stream holds, from its start. */
    public static DecodedImage fromStream(InputSource stream) {
        stream.setPosition(0);
        try {
            Image image = ImageEncoder.read(InputSource.toInputStream(stream));
            if (image == null) {
                throw new IllegalArgumentException("the stream holds no image of a known format");
            }
            return new DecodedImage(image.getColorModel(), image.getRaster(), image.isAlphaPremultiplied(), null);
        } catch (IOException e) {
            throw new IllegalStateException("the image cannot be read: " + e.getMessage(), e);
        }
    }
}
