package com.spire.pdf.packages;

// Encodes an offset as a CFF DICT operand of fixed size, so a written offset can be patched in
// place: the byte 29 and the value as a 32-bit big-endian integer.
public final class OffsetEncoder {

    private OffsetEncoder() {
    }

    public static byte[] encodeOffset(int offset) {
        return new byte[] {29, (byte) (offset >> 24), (byte) (offset >> 16), (byte) (offset >> 8), (byte) offset};
    }
}
