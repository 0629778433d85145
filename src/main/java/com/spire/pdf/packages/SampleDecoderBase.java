package com.spire.pdf.packages;

import java.io.IOException;
import java.io.InputStream;

/**
 * Decodes the samples of an image from a stream and hands them to a matrix filler, which
 * stores them in the image.
 */
public abstract class SampleDecoderBase {
    public final MatrixFiller filler;

    public SampleDecoderBase(MatrixFiller filler) {
        this.filler = filler;
    }

    public abstract void decodeSamples(InputStream stream, Image image, ImageContext context, BaseParser2 parser)
            throws CodecException, IOException;
}
