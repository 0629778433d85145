package com.spire.pdf.packages;

/**
 * A channel of data that can be both read and written at a position, as a random access stream
 * is. It names the kind; the reading and writing themselves are those of {@link ByteSource4}.
 */
public interface DataChannel {
}
