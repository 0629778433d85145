package com.spire.pdf.packages;

/**
 * A record that writes itself into a buffer at an offset and returns the offset after it.
 */
public interface WritableRecord {
    int writeTo(ByteBuffer3 buffer, int offset);
}
