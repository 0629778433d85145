package com.spire.pdf.packages;

import java.util.ArrayList;
import java.util.List;

/**
 * A run of cubic Bezier curves of a path, each starting where the one before it ends.
 */
public class StyledPathGroup extends ContainerOp {
    private final List<CubicBezier3> segments = new ArrayList<CubicBezier3>();

    /** The curves, in order. */
    public List<CubicBezier3> getSegments() {
        return this.segments;
    }

    @Override
    public void accept(ElementVisitor visitor) {
        visitor.visitGroup(this);
    }
}
