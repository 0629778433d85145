package com.spire.pdf.packages;

/**
 * Draws the image a picture element holds: it is given the effect that
 * carries the image, the context to draw in, and what the image's header
 * says of it. A picture element copies its processor with itself.
 */
public interface StreamProcessor {
    void process(AlphaEffect effect, GraphicsContext4 context, KeyType info) throws Exception;

    StreamProcessor copy();
}
