package com.spire.pdf.packages;

// Casts an object to the type a caller reads it as: the object itself when it is one, else null
// (TypeUtil.tryCast does the work).
public final class ObjectCast {

    private ObjectCast() {
    }

    public static <T> T tryCast(Object value, Class<T> type) {
        return TypeUtil.tryCast(value, type);
    }
}
