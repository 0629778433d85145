package com.spire.pdf.packages;

/**
 * Casts between the library's object types; the same casts as {@link TypeUtil}.
 */
public final class TypeCast {
    private TypeCast() {
    }

    /** The object as the given type; a ClassCastException where it is not of that type. */
    public static <T> T cast(Object obj, Class<T> type) {
        return TypeUtil.cast(obj, type);
    }

    /** The object as the given type, or null where it is not of that type. */
    public static <T> T as(Object obj, Class<T> type) {
        return TypeUtil.tryCast(obj, type);
    }

    public static <T> T tryCast(Object obj, Class<T> type) {
        return TypeUtil.tryCast(obj, type);
    }
}
