package com.spire.pdf.packages;

/**
 * The type of the extra parameter that distinguishes a constructor reached from
 * another class from the class's own one; it is never made, callers pass null.
 */
public final class AccessMarker {

    private AccessMarker() {
    }
}
