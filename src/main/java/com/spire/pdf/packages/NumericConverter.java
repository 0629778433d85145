package com.spire.pdf.packages;

// Casts between integer types by the type codes Operators reads (6 unsigned 8-bit, 10 unsigned
// 32-bit, ...).
public final class NumericConverter {

    private NumericConverter() {
    }

    public static long toLong(long value, int type) {
        return Operators.narrow(value, type);
    }

    public static int toInt(long value, int type) {
        return (int) Operators.narrow(value, type);
    }
}
