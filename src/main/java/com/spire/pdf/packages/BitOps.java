package com.spire.pdf.packages;

/**
 * Casts and integer conversions as C# makes them: a cast that gives null where the object is of
 * another type, boxing, narrowing without overflow checks and shifts.
 */
public final class BitOps {
    private BitOps() {
    }

    /**
     * The object as the type, or null where it is of another type.
     */
    public static <T> T tryCast(Object obj, Class<T> type) {
        return type.isInstance(obj) ? type.cast(obj) : null;
    }

    /**
     * The object as the type; for a primitive type, the boxed value as it is.
     */
    @SuppressWarnings("unchecked")
    public static <T> T castTo(Object obj, Class<T> type) {
        return type.isPrimitive() ? (T) obj : type.cast(obj);
    }

    public static boolean isInstance(Object obj, Class<?> type) {
        return type.isInstance(obj);
    }

    public static Integer box(int value) {
        return Integer.valueOf(value);
    }

    /**
     * The low 16 bits of the value; the conversion kind is not checked.
     */
    public static short toShort(int value, int conversion) {
        return (short) value;
    }

    public static byte toByte(int value, int conversion) {
        return (byte) value;
    }

    public static int shiftRight(int value, int bits) {
        return value >> bits;
    }
}
