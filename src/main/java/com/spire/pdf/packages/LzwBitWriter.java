package com.spire.pdf.packages;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Writes LZW codes of a given bit width to a byte stream. The byte order tells how the bits are
 * packed: 'M' (77, as TIFF and PDF want it) puts each code's high bit first, any other value
 * (such as 'I', 73) fills each byte from its low bit up.
 */
public class LzwBitWriter {
    private final OutputStream out;
    private final boolean highBitFirst;
    private int cache;
    private int bitsInCache;

    public LzwBitWriter(OutputStream out, int byteOrder) {
        this.out = out;
        this.highBitFirst = byteOrder == 77;
    }

    /** Writes the low count bits of the value. */
    public void writeBits(int value, int count) throws IOException {
        value &= (1 << count) - 1;
        if (highBitFirst) {
            cache = (cache << count) | value;
            bitsInCache += count;
            while (bitsInCache >= 8) {
                out.write((cache >>> (bitsInCache - 8)) & 0xFF);
                bitsInCache -= 8;
            }
            cache &= (1 << bitsInCache) - 1;
        } else {
            cache |= value << bitsInCache;
            bitsInCache += count;
            while (bitsInCache >= 8) {
                out.write(cache & 0xFF);
                cache >>>= 8;
                bitsInCache -= 8;
            }
        }
    }

    /** Writes the bits still held, the last byte filled with zero bits. */
    public void flush() throws IOException {
        if (bitsInCache > 0) {
            out.write((highBitFirst ? cache << (8 - bitsInCache) : cache) & 0xFF);
            cache = 0;
            bitsInCache = 0;
        }
        out.flush();
    }
}
