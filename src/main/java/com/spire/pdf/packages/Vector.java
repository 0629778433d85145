package com.spire.pdf.packages;

/**
 * Views a Java array as the library's array type, as {@link ArrayBase2#asVector} does.
 */
public final class Vector {
    private Vector() {
    }

    public static ArrayBase2 asVector(Object array) {
        return ArrayBase2.asVector(array);
    }
}
