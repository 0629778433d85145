package com.spire.pdf.packages;

/**
 * The type of the extra parameter that sets an internal constructor apart from a public one
 * with the same other parameters; callers pass null.
 */
public final class ConstructorMarker {

    private ConstructorMarker() {
    }
}
