package com.spire.pdf.packages;

/**
 * The options that a {@link ChunkInputStream} is opened with; its callers give none (null),
 * so the type only tells that constructor apart.
 */
public final class StreamOptions {
    private StreamOptions() {
    }
}
