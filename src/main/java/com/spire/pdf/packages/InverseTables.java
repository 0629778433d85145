package com.spire.pdf.packages;

/**
 * The table that reverses the order of the bits of a byte, by which TIFF data stored with the
 * lowest bit first (fill order 2) is turned round.
 */
public final class InverseTables {
    private InverseTables() {
    }

    public static final byte[] INVERSE_TABLE = new byte[256];

    static {
        for (int i = 0; i < 256; i++) {
            INVERSE_TABLE[i] = (byte) (Integer.reverse(i) >>> 24);
        }
    }
}
