package com.spire.pdf.packages;

// Casts between integer types as the library's type codes name them: 5 signed and 6 unsigned
// 8-bit, 7 signed and 8 unsigned 16-bit, 9 signed and 10 unsigned 32-bit, 11 signed 64-bit.
public final class Operators {

    private Operators() {
    }

    // the value read as the type the code names
    static long narrow(long value, int type) {
        switch (type) {
            case 5:
                return (byte) value;
            case 6:
                return value & 0xFFL;
            case 7:
                return (short) value;
            case 8:
                return value & 0xFFFFL;
            case 9:
                return (int) value;
            case 10:
                return value & 0xFFFFFFFFL;
            default:
                return value;
        }
    }

    public static int castFromByte(byte value, int type) {
        return (int) narrow(value, type);
    }

    public static int castFromInt(int value, int type) {
        return (int) narrow(value, type);
    }

    public static byte castToByte(int value, int type) {
        return (byte) narrow(value, type);
    }
}
