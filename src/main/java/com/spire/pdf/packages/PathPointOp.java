package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;

/**
 * A run of straight lines in a path figure: the points (each a {@link Point4}) that the lines join,
 * in order.
 */
public class PathPointOp extends ContainerOp {
    private final ArrayList points = new ArrayList();

    public ArrayList getPoints() {
        return points;
    }

    @Override
    public void accept(ElementVisitor visitor) {
        visitor.visitPathPointOp(this);
    }
}
