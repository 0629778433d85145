package com.spire.pdf.packages;

import java.io.IOException;
import java.io.InputStream;

/**
 * Reads values of any number of bits from a byte stream. In the big-endian
 * order ('M') the first bit of a value is the highest bit not yet read of the
 * current byte; in the little-endian order ('I') values are taken from the
 * lowest bits up.
 */
public class BitReader3 {

    /** The byte order that reads the high bits of each byte first. */
    private static final int BIG_ENDIAN = 77;

    /** LZW's end-of-information code, read at the end of the data in TIFF's LZW mode. */
    private static final int END_OF_INFORMATION = 257;

    private final InputStream in;
    private final int byteOrder;
    private boolean tiffLzwMode;
    private int bitCache;
    private int bitsInCache;

    public BitReader3(InputStream in, int byteOrder) {
        this.in = in;
        this.byteOrder = byteOrder;
    }

    /**
     * TIFF's LZW mode: data that ends without its end code reads as if the
     * end code followed.
     */
    public void enableEarlyChange() {
        tiffLzwMode = true;
    }

    /** The next value of the given number of bits (at most 24), or -1 at the end of the data. */
    public int readBits(int count) throws IOException {
        while (bitsInCache < count) {
            int next = in.read();
            if (next < 0) {
                return tiffLzwMode ? END_OF_INFORMATION : -1;
            }
            if (byteOrder == BIG_ENDIAN) {
                bitCache = (bitCache << 8) | (next & 0xff);
            } else {
                bitCache = ((next & 0xff) << bitsInCache) | bitCache;
            }
            bitsInCache += 8;
        }
        int mask = (1 << count) - 1;
        int value;
        if (byteOrder == BIG_ENDIAN) {
            value = (bitCache >>> (bitsInCache - count)) & mask;
        } else {
            value = bitCache & mask;
            bitCache >>>= count;
        }
        bitsInCache -= count;
        bitCache &= (1 << bitsInCache) - 1;
        return value;
    }
}
