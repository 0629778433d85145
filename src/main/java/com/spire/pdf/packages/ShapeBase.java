package com.spire.pdf.packages;

/**
 * A shape of a kind, the kind given by its code.
 */
public abstract class ShapeBase {
    public final int code;

    public ShapeBase(int code) {
        this.code = code;
    }
}
