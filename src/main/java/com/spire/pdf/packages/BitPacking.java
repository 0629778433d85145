package com.spire.pdf.packages;

/**
 * Packs bit vectors between bytes and ints, least significant first: bit i of the vector is bit
 * i % 8 of byte i / 8 and bit i % 32 of int i / 32.
 */
public final class BitPacking {

    private BitPacking() {
    }

    /** The bytes as little-endian ints, the last one filled from as many bytes as are left. */
    public static int[] bytesToInts(byte[] bytes) {
        int[] ints = new int[(bytes.length + 3) >> 2];
        for (int i = 0; i < bytes.length; i++) {
            ints[i >> 2] |= (bytes[i] & 0xFF) << ((i & 3) << 3);
        }
        return ints;
    }

    /** The first size bytes of the ints taken as little-endian. */
    public static byte[] intsToBytes(int[] ints, int size) {
        byte[] bytes = new byte[size];
        for (int i = 0; i < size && (i >> 2) < ints.length; i++) {
            bytes[i] = (byte) (ints[i >> 2] >>> ((i & 3) << 3));
        }
        return bytes;
    }
}
