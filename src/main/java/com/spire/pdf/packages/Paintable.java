/*
 * A painted item that reports its bounds as a PointMap and whether it has anything to paint.
 */
package com.spire.pdf.packages;

public interface Paintable {
    PointMap getBounds();

    boolean isEmpty();
}
