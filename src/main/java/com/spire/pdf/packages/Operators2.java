package com.spire.pdf.packages;

// Casts between integer types by the type codes Operators reads, and tests an object's type.
public final class Operators2 {

    private Operators2() {
    }

    public static int toInt(long value, int type) {
        return (int) Operators.narrow(value, type);
    }

    public static long toLong(long value, int type) {
        return Operators.narrow(value, type);
    }

    public static long toOffset(long value, int type) {
        return Operators.narrow(value, type);
    }

    public static boolean isInstanceOf(Object value, Class<?> type) {
        return type.isInstance(value);
    }
}
