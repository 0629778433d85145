package com.spire.pdf.packages;

/**
 * What holds the listener that a conversion reports its events to.
 */
public interface StyleProvider {
    StreamMetadata getStyle();
}
