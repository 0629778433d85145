package com.spire.pdf.packages;

/**
 * Makes the image sources that an image is encoded into and decoded from, for its size and
 * whether its pixels index a palette.
 */
public interface EncodingSourceFactory {

    Image createEncoder(int width, int height, boolean hasPalette);

    Image createDecoder(int width, int height, boolean hasPalette);
}
