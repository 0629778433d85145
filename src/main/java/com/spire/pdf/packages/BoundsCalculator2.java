/*
 * Computes the axis-aligned box that encloses one or more rectangles after each has been moved by
 * its own transform. Every rectangle contributes its four corners to one point array, the points
 * are run through that rectangle's transform, and a single min/max pass over all points gives the
 * box. An empty list gives a default PdfRectangle2.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;

public class BoundsCalculator2 implements BoundsProvider {
    public BoundsCalculator2() {
    }

    private Point4[] collectCorners(ArrayList rects) {
        // Four slots per rectangle, so rectangle i fills slots 4i to 4i+3.
        Point4[] corners = new Point4[rects.size() * 4];

        for(int i = 0; i < rects.size(); ++i) {
            addRectCorners(corners, i * 4, (TransformedRectangle)rects.get(i));
        }

        return corners;
    }

    /**
     * Corners go in as (x,y), (x+w,y), (x+w,y+h), (x,y+h), then that four-slot range goes to
     * transformPointsRange. All four are needed because under rotation the extremes can come from
     * any corner.
     */
    private static void addRectCorners(Point4[] corners, int start, TransformedRectangle rect) {
        corners[start + 0] = new Point4((float)rect.getX(), (float)rect.getY());
        corners[start + 1] = new Point4((float)(rect.getX() + rect.getWidth()), (float)rect.getY());
        corners[start + 2] = new Point4((float)(rect.getX() + rect.getWidth()), (float)(rect.getY() + rect.getHeight()));
        corners[start + 3] = new Point4((float)rect.getX(), (float)(rect.getY() + rect.getHeight()));
        rect.getTransform().transformPointsRange(corners, start, 4);
    }

    private PdfRectangle2 computeBounds(Point4[] corners) {
        if (corners.length == 0) {
            return new PdfRectangle2();
        } else {
            float left = corners[0].getX();
            float right = corners[0].getX();
            float bottom = corners[0].getY();
            float top = corners[0].getY();

            for(int i = 0; i < corners.length; ++i) {
                Point4 c = corners[i];
                // The else-if is enough because left never exceeds right, so a value below left
                // cannot also be above right.
                if (c.getX() < left) {
                    left = c.getX();
                } else if (c.getX() > right) {
                    right = c.getX();
                }

                if (c.getY() < bottom) {
                    bottom = c.getY();
                } else if (c.getY() > top) {
                    top = c.getY();
                }
            }

            // For example, corners (1,2), (4,2), (4,7), (1,7) give x 1, y 2, width 3 and height 5.
            return new PdfRectangle2(left, bottom, right - left, top - bottom);
        }
    }

    public PdfRectangle2 unionBounds(ArrayList quads) {
        if (quads.size() == 0) {
            return new PdfRectangle2();
        } else {
            Point4[] corners = this.collectCorners(quads);
            return this.computeBounds(corners);
        }
    }

    @Override
    public PdfRectangle2 getBounds(TransformedRectangle rect) {
        Point4[] corners = new Point4[4];
        addRectCorners(corners, 0, rect);
        return this.computeBounds(corners);
    }
}
