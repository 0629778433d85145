package com.spire.pdf.packages;

public class EncodingFactory implements EncodingSourceFactory {
    @Override
    public ImageSource createEncoder(int width, int height, boolean hasPalette) {
        if (hasPalette)
            return new ImageSource(width, height, 2);
        else
            return new ImageSource(width, height, 10);
    }

    @Override
    public ImageSource createDecoder(int width, int height, boolean hasPalette) {
        if (hasPalette)
            return new ImageSource(width, height, 2);
        else
            return new ImageSource(width, height, 1);
    }
}
