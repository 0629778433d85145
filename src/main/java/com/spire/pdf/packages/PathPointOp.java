package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;

/**
 * A run of straight lines in a path figure: the points (each a {@link Point4}) that the lines join,
 * in order.
 */
public class PathPointOp extends ContainerOp {
    private final ArrayList points = new ArrayList();

    public PathPointOp() {
    }

    /**
     * A run through the points, in order. The types say how each point is reached (0 the start,
     * 1 a line to it): a run starts at its first point and draws a line to each one after it.
     */
    public PathPointOp(Point4[] points, byte[] types) {
        for (Point4 point : points) {
            this.points.add(point);
        }
    }

    public ArrayList getPoints() {
        return points;
    }

    /** A copy of the run with a list of the points of its own. */
    @Override
    public ContainerOp deepCopy() {
        PathPointOp copy = new PathPointOp();
        copy.points.addRange(points);
        return copy;
    }

    @Override
    public void accept(ElementVisitor visitor) {
        visitor.visitPathPointOp(this);
    }
}
