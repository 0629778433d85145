package com.spire.pdf.packages;

/**
 * Reads a drawable image from a stream. The parsers name the step differently; each name hands
 * on to the other, so that a call under either reaches the one a parser gives.
 */
public interface ImageParser {

    default AbstractDrawable parse(ExifSerializer stream, ColorPair colors) {
        return read(stream, colors);
    }

    default AbstractDrawable read(ExifSerializer stream, ColorPair colors) {
        return parse(stream, colors);
    }
}
