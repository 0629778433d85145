package com.spire.pdf.packages;

/**
 * Where an element stands in the stacking order.
 */
public enum ZOrder {
    ABOVE,
    BEHIND,
    FRONT,
    BACK
}
