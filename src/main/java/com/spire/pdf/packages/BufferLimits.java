/*
 * Groups three int constants for counts and sizes; an instance carries no state.
 */
package com.spire.pdf.packages;

public class BufferLimits {
    public static final int MAX_ENTRIES = 1000;
    public static final int BYTES_PER_CHAR = 2;
    public static final int HEADER_SIZE = 6;

    public BufferLimits() {
    }
}
