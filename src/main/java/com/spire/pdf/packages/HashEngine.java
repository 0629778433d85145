package com.spire.pdf.packages;

/**
 * A message digest: takes bytes in and writes out the hash of all it took.
 */
public interface HashEngine {

    /** The length of the hash in bytes. */
    int digestSize();

    void update(byte[] input, int offset, int length);

    /** Writes the hash at the offset and makes the engine ready for a new message; returns its length. */
    int finish(byte[] output, int offset);
}
