package com.spire.pdf.packages;

/**
 * Casts a value that is known to be of a type to that type.
 */
public final class JavaUtil {

    private JavaUtil() {
    }

    /** The value as the type; null stays null, a value of another type is refused. */
    public static <T> T castTo(Object value, Class<T> type) {
        return type.cast(value);
    }
}
