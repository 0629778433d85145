package com.spire.pdf.packages;

/**
 * A digest that can hand out its running state as bytes, from which a copy
 * that goes on from the same point can be made.
 */
public interface StateExportingDigest {
    /** The state: enough to build a digest that continues where this one stands. */
    byte[] copy();
}
