package com.spire.pdf.packages;

/**
 * Packs integers into bytes and back, in the byte order each cipher and digest asks for:
 * big-endian where the name says so or for lengths written into a block (GCM), little-endian
 * for the stream ciphers and MACs that read their words that way. Also holds the way back to
 * some hidden strings, which stay hidden: those methods hand back the text they are given, as it is.
 */
public final class Pack {

    private Pack() {
    }

    public static String decode(String value) {
        return value;
    }

    public static String decodeString(String value) {
        return value;
    }

    public static int bigEndianToInt(byte[] bs, int off) {
        return (bs[off] << 24) | ((bs[off + 1] & 0xff) << 16) | ((bs[off + 2] & 0xff) << 8) | (bs[off + 3] & 0xff);
    }

    public static void intToBigEndian(int n, byte[] bs, int off) {
        bs[off] = (byte) (n >>> 24);
        bs[off + 1] = (byte) (n >>> 16);
        bs[off + 2] = (byte) (n >>> 8);
        bs[off + 3] = (byte) n;
    }

    /** Writes a 64-bit value big-endian, as GCM writes its bit lengths. */
    public static void writeLong(long n, byte[] bs, int off) {
        intToBigEndian((int) (n >>> 32), bs, off);
        intToBigEndian((int) n, bs, off + 4);
    }

    /** Reads a little-endian word, the order the Salsa20 state is loaded in. */
    public static int bytesToInt(byte[] bs, int off) {
        return bytesToIntLE(bs, off);
    }

    public static int bytesToIntLE(byte[] bs, int off) {
        return (bs[off] & 0xff) | ((bs[off + 1] & 0xff) << 8) | ((bs[off + 2] & 0xff) << 16) | (bs[off + 3] << 24);
    }

    private static void intToBytesLE(int n, byte[] bs, int off) {
        bs[off] = (byte) n;
        bs[off + 1] = (byte) (n >>> 8);
        bs[off + 2] = (byte) (n >>> 16);
        bs[off + 3] = (byte) (n >>> 24);
    }

    /** Writes the words little-endian, one after another, from the given offset. */
    public static void intsToBytes(int[] ns, byte[] bs, int off) {
        for (int i = 0; i < ns.length; i++) {
            intToBytesLE(ns[i], bs, off + i * 4);
        }
    }

    public static byte[] intsToBytesLE(int[] ns) {
        byte[] bs = new byte[ns.length * 4];
        intsToBytes(ns, bs, 0);
        return bs;
    }

    /** A 64-bit value as eight little-endian bytes, as Poly1305 takes its lengths. */
    public static byte[] longToBytes(long n) {
        byte[] bs = new byte[8];
        intToBytesLE((int) n, bs, 0);
        intToBytesLE((int) (n >>> 32), bs, 4);
        return bs;
    }
}
