package com.spire.pdf.packages;

// Compares objects by reference or by value (ObjectUtils does the work).
public final class ObjectHelper {

    private ObjectHelper() {
    }

    public static boolean referenceEquals(Object first, Object second) {
        return ObjectUtils.referenceEquals(first, second);
    }

    public static boolean areEqual(Object first, Object second) {
        return ObjectUtils.areEqual(first, second);
    }

    public static boolean stringEquals(String first, String second) {
        return ObjectUtils.stringEquals(first, second);
    }
}
