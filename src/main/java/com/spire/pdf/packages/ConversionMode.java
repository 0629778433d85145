package com.spire.pdf.packages;

/**
 * How the schema's simple types give their values: in string mode the value type of the
 * any-simple type is String (the strict compliant behaviour), else Object. Off unless set.
 */
public final class ConversionMode {
    /** Whether the any-simple type gives its values as strings. */
    public static boolean STRING_MODE = false;

    private ConversionMode() {
    }
}
