package com.spire.pdf.packages;

// Casts a PDF object to the type a caller reads it as: the object itself when it is one,
// else null.
public class Oxb {

    public static <T> T Tif(Object value, Class<T> type) {
        return type.isInstance(value) ? type.cast(value) : null;
    }
}
