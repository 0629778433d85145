package com.spire.pdf.packages;

/** Reverses the bit order of the 16-bit codes of deflate's Huffman tables, which are sent LSB first. */
public final class BitReverser {

    private BitReverser() {
    }

    /** The low 16 bits of the value in reverse order. */
    public static int reverse(int value) {
        return Integer.reverse(value) >>> 16;
    }
}
