package com.spire.pdf.packages;

/** Subtraction of paths: a point is inside the result when it is inside the first path and not the second. */
public class SubtractOp extends ToggleStateNode
{
    @Override
    public boolean combine(final boolean a, final boolean b) {
        return a && !b;
    }
}
