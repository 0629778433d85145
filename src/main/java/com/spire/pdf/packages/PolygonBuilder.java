package com.spire.pdf.packages;

import java.util.ArrayList;
import java.util.List;

/**
 * Gathers the corners of a polygon one by one, then makes the closed path through them.
 */
public class PolygonBuilder {
    private final List<Point4> points = new ArrayList<Point4>();

    public void addPoint(Point4 point) {
        points.add(point);
    }

    public int getCount() {
        return points.size();
    }

    /** The closed polygon through the points, in the order they were added. */
    public PdfPath2 toPath() {
        PdfPath2 path = new PdfPath2();
        Point4[] corners = points.toArray(new Point4[0]);
        if (corners.length >= 3) {
            path.addPolygon(corners);
        } else {
            // two points make no area: the path is the line between them
            path.addLinePath(corners);
        }
        return path;
    }
}
