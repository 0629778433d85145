package com.spire.pdf.packages;

/** Intersection of paths: a point is inside the result when it is inside both paths. */
public class IntersectOp extends ToggleStateNode
{
    @Override
    public boolean combine(final boolean a, final boolean b) {
        return a && b;
    }
}
