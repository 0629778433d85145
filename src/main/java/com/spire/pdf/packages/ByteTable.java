package com.spire.pdf.packages;

/**
 * Each byte value with its bits in reverse order, as a Huffman decoder that reads codes from the
 * lowest bit first looks its codes up.
 */
public final class ByteTable {
    private static final byte[] ENTRIES = new byte[256];

    static {
        for (int i = 0; i < 256; i++) {
            int reversed = 0;
            for (int bit = 0; bit < 8; bit++) {
                if ((i & (1 << bit)) != 0) {
                    reversed |= 0x80 >> bit;
                }
            }
            ENTRIES[i] = (byte) reversed;
        }
    }

    private ByteTable() {
    }

    public static byte[] getEntries() {
        return ENTRIES;
    }
}
