package com.spire.pdf.packages;

/**
 * Tells the runtime type of an object, for messages that name it.
 */
public final class HashUtils {
    private HashUtils() {
    }

    public static Class<?> getTypeOf(Object value) {
        return value.getClass();
    }
}
