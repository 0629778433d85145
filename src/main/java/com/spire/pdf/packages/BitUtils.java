/*
 * Static bit helpers: byte-order swaps for 16, 32 and 64-bit values, tests for shared set bits,
 * parallel population counts, bit reversal within a byte, and a character XOR decoder.
 */
package com.spire.pdf.packages;

public class BitUtils
{
    private BitUtils()
    {
    }


    public static short swapShort(short value)
    {
        // Swaps the two low bytes, e.g. 0x1234 becomes 0x3412; higher bits of the input are
        // dropped.
        return (short) (swapShortBytes(value) & 65535);
    }

    public static int swapUnsigned32(int value)
    {
        return (int) (swapInt32Bytes(value) & 4294967295L);
    }

    public static long swapInt32Bytes(long value)
    {
        // Each byte of the low 32 bits moves to its mirrored position, e.g. 0x11223344 becomes
        // 0x44332211; bits above 32 are ignored.
        return (value & 4294967295L & 255L) << 24 |
                (value & 4294967295L & 65280L) << 8 |
                (value & 4294967295L & 16711680L) >> 8 |
                (value & 4294967295L & 4278190080L) >> 24;
    }

    public static int swapShortBytes(int val)
    {
        return ((val & 65535 & 255) << 8 |
                (val & 65535 & 65280) >> 8);
    }

    public static boolean intsIntersect(int dun, int dec)
    {
        return (dun & dec) != 0;
    }

    public static int xorInts(int val1, int val2)
    {
        return val1 ^ val2;
    }

    public static boolean intersectsLow32(long ds, long pr)
    {
        return (ds & 4294967295L & pr & 4294967295L) != 0L;
    }

    public static boolean bytesIntersect(byte b1, byte b2)
    {
        return ((b1 & 255) & (b2 & 255)) != 0;
    }

    public static boolean shortsIntersect(int a, int b)
    {
        return (a & 0xffff & (b & 0xffff)) != 0;
    }

    public static int selectOrMask(int sd, int sc, boolean val)
    {
        // With val true the bits of sc are set in sd, otherwise cleared: sd 0b1010 and sc 0b0011
        // give 0b1011 or 0b1000.
        return val ? sd|sc : ~sc & sd;
    }

    public static String decodeString(Object encoded) {
        String text = (String)encoded;
        int length = text.length();
        char[] chars = new char[length];

        int i;
        char current;
        int next;
        // Walks backwards from the last character, XOR-ing it with 66 and the one before it with
        // 113, so for length 3 indices 2, 1, 0 use 66, 113, 66.
        for (i = length - 1; i >= 0; i = next - 1) {
            current = text.charAt(i);
            next = i - 1;
            chars[i] = (char) (current ^ 66);
            if (next < 0) {
                break;
            }

            i = next - 1;
            chars[next] = (char) (text.charAt(next) ^ 113);
        }

        return new String(chars);
    }

    public static int bitCount32(int v) {
        // Sums bits in pairs, then nibbles, bytes and halves; masking after each shift keeps sign
        // bits out, so 0xF0 yields 4 and -1 yields 32.
        v = (v & 0x55555555) + (v >> 1 & 0x55555555);
        v = (v & 0x33333333) + (v >> 2 & 0x33333333);
        v = (v & 0x0f0f0f0f) + (v >> 4 & 0x0f0f0f0f);
        v = (v & 0x00ff00ff) + (v >> 8 & 0x00ff00ff);
        v = (v & 0x0000ffff) + (v >> 16 & 0x0000ffff);
        return v;
    }

    //calc the bitCount of long bits.
    public static int bitCount(long v)
    {
        v = (v & 0x5555555555555555L) + (v >> 1 & 0x5555555555555555L);
        v = (v & 0x3333333333333333L) + (v >> 2 & 0x3333333333333333L);
        v = (v & 0x0F0F0F0F0F0F0F0FL) + (v >> 4 & 0x0F0F0F0F0F0F0F0FL);
        v = (v & 0x00FF00FF00FF00FFL) + (v >> 8 & 0x00FF00FF00FF00FFL);
        v = (v & 0x0000FFFF0000FFFFL) + (v >> 16 & 0x0000FFFF0000FFFFL);
        v = (v & 0x00000000FFFFFFFFL) + (v >> 32 & 0x00000000FFFFFFFFL);
        return (int)v;
    }

    //reverse byte of long bit.
    public static long reverseLongBytes(long i) {
        // Mirrors all eight bytes, e.g. 0x0102030405060708L becomes 0x0807060504030201L; the top
        // byte is masked after its arithmetic shift so sign bits do not spread.
        i = (i & 0x00FFL)<<56
                | ((i & 0xFF00L)<<40)
                | ((i & 0xFF00_00L)<<24)
                | ((i & 0xFF00_0000L)<<8)
                | ((i & 0xFF00_0000_00L)>>8)
                | ((i & 0xFF00_0000_0000L)>>24)
                | ((i & 0xFF00_0000_0000_00L)>>40)
                | (i >> 56 & 0xFFL);
        return i;
    }

    public static byte reverseByteBits(byte b)
    {
        // Spreads the byte with multiplies and masks, then gathers the reversed bits; 0x01 becomes
        // 0x80.
        return (byte)(((b & 255) * 2050L & 0x22110L | (b & 255) * 32800L & 0x88440L) * 65793L >> 16);
    }
}
