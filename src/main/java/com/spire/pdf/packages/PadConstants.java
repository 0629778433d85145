package com.spire.pdf.packages;

import java.util.Arrays;

/**
 * The pads of the SSL 3.0 MAC: 48 bytes of 0x36 (pad 1) and of 0x5c (pad 2); MD5 takes all
 * 48, SHA-1 the first 40.
 */
public final class PadConstants {
    public static final byte[] PAD1 = filled((byte) 0x36);
    public static final byte[] PAD2 = filled((byte) 0x5c);

    private PadConstants() {
    }

    private static byte[] filled(byte value) {
        byte[] pad = new byte[48];
        Arrays.fill(pad, value);
        return pad;
    }
}
