/*
 * Returns its argument unchanged, so decoding here does no transformation.
 */
package com.spire.pdf.packages;

public class EmptyMarker {

    public static String decode(String value) {
        return value;
    }
}
