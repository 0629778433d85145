/*
 * Builds width-by-height Image objects; only the palette flag and the encoder-or-decoder choice
 * change the third argument, which is 2, 10 or 1.
 */
package com.spire.pdf.packages;

public class EncodingFactory implements EncodingSourceFactory {
    @Override
    public Image createEncoder(int width, int height, boolean hasPalette) {
        if (hasPalette)
            return new Image(width, height, 2);
        else
            return new Image(width, height, 10);
    }

    @Override
    public Image createDecoder(int width, int height, boolean hasPalette) {
        if (hasPalette)
            return new Image(width, height, 2);
        else
            return new Image(width, height, 1);
    }
}
