/*
 * Mutable pair of a short and an int, with public fields and no behavior.
 */
package com.spire.pdf.packages;

public final class ShortIntHolder {
    public short shortValue;
    public int intValue;
}
