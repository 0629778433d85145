/*
 * Describes a straight line by coefficients slope and quadratic of slope*X + quadratic*Y + b = 0,
 * a point (x, y) on the line and a reference point (x0, y0). appendSegments turns the line into a
 * four-corner outline in path, covering the strip of a width-by-height area between the line and
 * the x0 or y0 edge. It stores the line's two end points in points and can add the outline's shape
 * and the owner's color to a shading.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.msArrayList;

public class LineGeometry
{
    public static final float EPSILON = 0.001f;

    public GraphicsContext path = PlatformFactory.createGraphicsContext(OperatorKind.DEFAULT);

    public Point4[] points = new Point4[2];

    public float x0;

    public float y0;

    public float x;

    public float y;

    public float slope;

    public float quadratic;

    public Color3 owner;

    public LineGeometry(float x0, float y0, float x, float y, float slope, float quadratic, Color3 owner){
        this.x0 = x0;
        this.y0 = y0;
        this.x = x;
        this.y = y;
        // Coefficients within EPSILON of zero are snapped to exactly 0, so the == 0 tests in
        // appendSegments choose the vertical or horizontal case. For example, a slope of 0.0005
        // becomes 0.
        if (Math.abs(slope) < EPSILON)
            this.slope = 0;
        else
            this.slope = slope;
        if (Math.abs(quadratic) < EPSILON)
            this.quadratic = 0;
        else
            this.quadratic = quadratic;
        this.owner = owner;
    }

    public GraphicsContext getPath(){
        return path;
    }

    /**
     * Returns b for the line through (x1, y1) in slope*X + quadratic*Y + b = 0. For example, the
     * point (2, 3) with slope 1 and quadratic 2 gives b = -(6 + 2) = -8.
     */
    public float computeIntercept(float x1, float y1, float slope, float quadratic){
        float b = -(y1 * quadratic + x1 * slope);
        return b;
    }

    public void appendSegments(Shading shading, float width, float height, boolean addToShading){
        float intercept;
        // When quadratic is 0 the line is vertical at x, and the outline spans the full height
        // between x and x0.
        if (quadratic == 0)
        {
            points[0] = new Point4(x, 0);
            points[1] = new Point4(x, height);
            path.moveTo(x, 0);
            path.lineTo(x, height);
            path.lineTo(x0, height);
            path.lineTo(x0, 0);
        }
        else
        {
            // When slope is 0 the line is horizontal at y, and the outline spans the full width
            // between y and y0.
            if (slope == 0)
            {
                points[0] = new Point4(0, y);
                points[1] = new Point4(width, y);
                path.moveTo(0, y);
                path.lineTo(width, y);
                path.lineTo(width, y0);
                path.lineTo(0, y0);
            }
            else
            {
                intercept = computeIntercept(x, y, slope, quadratic);
                // yMin and yMax are the line's Y at X = 0 and at X = width. With b = -8, slope 1,
                // quadratic 2 and width 10, they are 4 and -(-8 + 10) / 2 = -1.
                float yMin = -intercept / quadratic;
                float yMax = -(intercept + slope * width) / quadratic;
                // Only the stored end points are rounded half-even; the path uses the unrounded
                // values.
                points[0] = new Point4(0, (float)PdfMath.roundHalfEven(yMin));
                points[1] = new Point4(width, (float)PdfMath.roundHalfEven(yMax));
                // The line edge of the outline is shifted by one unit: +1 when y0 is 0, -1
                // otherwise.
                if (y0 == 0)
                {
                    path.moveTo(0, yMin + 1);
                    path.lineTo(width, yMax + 1);
                    path.lineTo(width, y0);
                    path.lineTo(0, y0);
                }
                else
                {
                    path.moveTo(0, yMin - 1);
                    path.lineTo(width, yMax - 1);
                    path.lineTo(width, y0);
                    path.lineTo(0, y0);
                }
            }
        }
        if (addToShading)
        {
            // Items are added in pairs, the shape first and then its color. path is not reset
            // here, so repeated calls keep adding to the same path.
            GuardedValue clip = new GuardedValue(PdfColor.fromArgbInt(owner.getArgb()));
            msArrayList.add(shading.items, path.toShape());
            msArrayList.add(shading.items, clip);
        }
    }
}
