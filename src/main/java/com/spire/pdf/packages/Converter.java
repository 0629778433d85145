/*
 * Declares measuring an ItemSource as a double and converting one Bounds into another.
 */
package com.spire.pdf.packages;

public interface Converter {
    double measure(ItemSource source);

    Bounds convert(Bounds bounds);
}
