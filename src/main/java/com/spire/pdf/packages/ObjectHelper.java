package com.spire.pdf.packages;

import java.util.Objects;

// Compares objects by reference or by value.
public final class ObjectHelper {

    private ObjectHelper() {
    }

    public static boolean referenceEquals(Object first, Object second) {
        return first == second;
    }

    public static boolean areEqual(Object first, Object second) {
        return Objects.equals(first, second);
    }

    public static boolean stringEquals(String first, String second) {
        return Objects.equals(first, second);
    }
}
