/*
 * Holds two shared size constants, both set to eight.
 */
package com.spire.pdf.packages;

public interface BufferSizes {
    int DEFAULT_BUFFER_SIZE = 8;
    int DEFAULT_CHUNK_SIZE = 8;
}
