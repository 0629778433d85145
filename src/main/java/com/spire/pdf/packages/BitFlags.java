package com.spire.pdf.packages;

@FlagsEnum
@EnumMarker
public final class BitFlags extends TypeRegistry4 {
    public static final int Bit1 = 1;
    public static final int Bit2 = 2;
    public static final int Bit4 = 4;
    public static final int Bit8 = 8;
    public static final int Bit16 = 16;
    public static final int Bit32 = 32;
    public static final int Bit64 = 64;
    public static final int Bit128 = 128;
    public static final int Bit256 = 256;
    public static final int Bit512 = 512;
    public static final int Bit1024 = 1024;
    public static final int Bit2048 = 2048;
    public static final int Bit4096 = 4096;
    public static final int Bit8192 = 8192;
    public static final int Bit16384 = 16384;

    static {
        TypeRegistry4.register(new ModifierTable(BitFlags.class, Integer.class));
    }

    /**
     * Checks that the bit string made from the named bits {@code mask} has just bit
     * {@code bitNo} set (bit 0 being the highest bit of the first byte) and reads back as
     * {@code mask}.
     *
     * @throws IllegalStateException if it does not
     */
    public static void verifyBit(int bitNo, int mask) {
        BitString bits = new BitString(mask);
        byte[] bytes = bits.getBytes();
        boolean set = bitNo / 8 < bytes.length && (bytes[bitNo / 8] & (0x80 >>> (bitNo % 8))) != 0;
        if (!set || bits.intValue() != mask) {
            throw new IllegalStateException(bitNo + ": " + Integer.toHexString(bits.intValue()));
        }
    }
}
