package com.spire.pdf.packages;

/**
 * Numeric conversions of values of a given source type (the codes of {@link TypeUtil}).
 */
public final class TypeConversion {
    private TypeConversion() {
    }

    public static int toType(Object value, int sourceType) {
        return TypeUtil.toInt(value, sourceType);
    }

    public static int fromType(Object value, int sourceType) {
        return TypeUtil.toInt(value, sourceType);
    }

    public static byte toByte(Object value, int sourceType) {
        return TypeUtil.toByte(value, sourceType);
    }
}
