package com.spire.pdf.packages;

/**
 * The address of a block of pixel memory, as a bitmap's locked region gives where its first row
 * starts; rows and bytes are reached by adding to it.
 */
public final class IntPtr {
    private final long address;

    public IntPtr(long address) {
        this.address = address;
    }

    public long toLong() {
        return this.address;
    }
}
