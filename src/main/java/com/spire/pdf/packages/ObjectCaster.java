package com.spire.pdf.packages;

// Casts a PDF object to the type a caller reads it as: the object itself when it is one, else
// null (TypeUtil.tryCast does the work).
public final class ObjectCaster {

    private ObjectCaster() {
    }

    public static <T> T tryCast(Object value, Class<T> type) {
        return TypeUtil.tryCast(value, type);
    }
}
