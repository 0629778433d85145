package com.spire.pdf.packages;

/**
 * The type that the type code 2 names: the value that stands for a missing database value. Only
 * the type is asked for; there are no instances.
 */
public final class Pointer {

    private Pointer() {
    }
}
