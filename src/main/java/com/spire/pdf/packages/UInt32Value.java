/*
 * Holds an unsigned 32-bit value in a long, masked to the range 0 to 4294967295. Static helpers
 * build one from a byte-swapped long and read it back as a number or as big-endian bytes.
 */
package com.spire.pdf.packages;

/**
 * 无符号32位整数
 */

public final class UInt32Value
{
    private long value;

    public static UInt32Value ofSwappedBytes(long l)
    {
        UInt32Value result = new UInt32Value();

        // Reverses the byte order of the low 32 bits, discarding higher bits: 0x11223344 becomes
        // 0x44332211.
        result.value = (l & UNSIGNED_MASK & 0xFFL) << 24
                | (l & UNSIGNED_MASK & 0xFF00L) << 8
                | (l & UNSIGNED_MASK & 0xFF0000L) >> 8
                | (l & UNSIGNED_MASK) >> 24;

        result.value &= UNSIGNED_MASK;
        return result;
    }

    public static byte[] toBytes(UInt32Value u)
    {
        long l = u.value & UNSIGNED_MASK;

        byte[] bs = new byte[4];
        bs[3] = (byte)(l & 0xFFL);
        l >>= 8;
        bs[2] = (byte)(l & 0xFFL);
        l >>= 8;
        bs[1] = (byte)(l & 0xFFL);
        l >>= 8;
        bs[0] = (byte)(l & 0xFFL);

        return bs;
    }

    public static long getValue(UInt32Value u)
    {
        return u.value & UNSIGNED_MASK;
    }

    private static final long UNSIGNED_MASK = 0xFFFFFFFFL;
}
