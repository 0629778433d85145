package com.spire.pdf.packages;

/**
 * Casts between the library's object types; the same casts as {@link TypeUtil}.
 */
public final class TypeUtils {
    private TypeUtils() {
    }

    /** The object as the given type, or null where it is not of that type. */
    public static <T> T tryCast(Object obj, Class<T> type) {
        return TypeUtil.tryCast(obj, type);
    }
}
