package com.spire.pdf.packages;

/**
 * Tells which application segments of a JPEG file to keep. An implementation
 * answers through either method; each one falls back to the other.
 */
public interface ContentFilter {

    default boolean accepts(JpegAppSegment segment) {
        return accept(segment);
    }

    default boolean accept(JpegAppSegment segment) {
        return accepts(segment);
    }
}
