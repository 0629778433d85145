package com.spire.pdf.packages;

/**
 * Names the type of an object for messages: the full name of its class.
 */
public final class TypeNameHelper {

    private TypeNameHelper() {
    }

    public static String getTypeName(Object value) {
        return value == null ? "null" : value.getClass().getName();
    }
}
