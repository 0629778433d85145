package com.spire.pdf.packages;

/**
 * A block of a GIF file, as it is read and written in turn: an image or an
 * extension such as the graphic control block. A block writes itself to a
 * stream under either form below; each hands on to the other, so that a call
 * under either reaches the one a block gives.
 */
public interface ImageItem {

    /** Writes the block, introducer and all, at the stream's position. */
    default void writeTo(InputSource stream) {
        writeTo((ByteSink2) stream);
    }

    default void writeTo(ByteSink2 output) {
        writeTo((InputSource) output);
    }
}
