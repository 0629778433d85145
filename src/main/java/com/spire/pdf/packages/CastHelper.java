package com.spire.pdf.packages;

/**
 * Casts between the library's object types.
 */
public final class CastHelper {
    private CastHelper() {
    }

    /**
     * The object as the given type, or null where it is not of that type.
     */
    public static <T> T safeCast(Object obj, Class<T> type) {
        return type.isInstance(obj) ? type.cast(obj) : null;
    }

    /**
     * The object as the given type; a ClassCastException where it is not of that type.
     */
    public static <T> T cast(Object obj, Class<T> type) {
        return type.cast(obj);
    }
}
