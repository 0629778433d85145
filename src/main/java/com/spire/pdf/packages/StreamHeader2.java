/*
 * Holds an image stream's width, flags, depth and raw bytes. It derives four booleans from bit
 * 0x20 of each byte of flags. The data can be read through a new stream whenever needed.
 */
package com.spire.pdf.packages;

import java.io.ByteArrayInputStream;

public class StreamHeader2 extends BaseParser2 {
    public final int width;
    public final int flags;
    public final int depth;
    public final byte[] data;
    public final boolean[] bitFlags;
    public final boolean flagA;
    public final boolean flagB;
    public final boolean flagC;
    public final boolean flagD;

    public StreamHeader2(int width, int flags, int depth, byte[] data) {
        this.width = width;
        this.flags = flags;
        this.depth = depth;
        this.data = data;

        bitFlags = new boolean[4];
        // Tests bit 0x20 of each byte of flags, most significant byte first
        for (int i = 0, shift = 24; i < 4; i++, shift -= 8) {
            bitFlags[i] = (((flags >> shift) & 0xFF) & 0x20) > 0;
        }
        // For example, flags 0x20002000 has the bytes 20, 00, 20, 00, which gives flagA and flagC
        // true and flagB and flagD false.
        flagA = bitFlags[0];
        flagB = bitFlags[1];
        flagC = bitFlags[2];
        flagD = bitFlags[3];
    }

    public ByteArrayInputStream getDataStream() {
        // Each call returns a new stream positioned at the start of the same array.
        return new ByteArrayInputStream(data);
    }
}
