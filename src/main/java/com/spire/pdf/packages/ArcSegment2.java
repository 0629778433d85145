/*
 * Describes an elliptical arc by the top-left origin and size of its bounding box, plus a start
 * angle and a sweep in degrees, and converts the arc into cubic Bézier pieces. Center and radii
 * are derived from origin and size on every call, so a setter takes effect at once. Each angle is
 * mapped through toParametricAngle before a point is placed, so angles are directions seen from
 * the center rather than ellipse parameters. toBezierCurves cuts the sweep into pieces, and
 * createCurve builds each piece from its end points and end tangents.
 */
package com.spire.pdf.packages;

public class ArcSegment2 extends ContainerOp  {
    private FloatPoint origin;
    private SizeVector size;
    private float startAngle;
    private float sweepAngle;


    public FloatPoint getOrigin()
    {
        return origin;
    }


    public void setOrigin(FloatPoint origin)
    {
        this.origin = origin;
    }

    public SizeVector getSize()
    {
        return size;
    }


    public void setSize(SizeVector size)
    {
        this.size = size;
    }

    public float getSweepAngle()
    {
        return sweepAngle;
    }

    public void setSweepAngle(float sweepAngle)
    {
        this.sweepAngle = sweepAngle;
    }

    public float getStartAngle()
    {
        return startAngle;
    }

    public void setStartAngle(float startAngle)
    {
        this.startAngle = startAngle;
    }


    public FloatPoint getStartPoint()
    {
        return pointOnEllipse((float)MathUtil3.toRadians(getStartAngle()));
    }

    public FloatPoint getEndPoint()
    {
        return pointOnEllipse((float)MathUtil3.toRadians(getStartAngle() + getSweepAngle()));
    }

    public FloatPoint getCenter()
    {
        // The origin is the bounding-box corner, so the center sits one radius in from it on each
        // axis; origin (10,20) with size (40,30) gives center (30,35).
        return new FloatPoint(getOrigin().getX() + getRadii().getWidth(), getOrigin().getY() + getRadii().getHeight());
    }

    public SizeVector getRadii(){
        return new SizeVector(getSize().getWidth() / 2.0F, getSize().getHeight() / 2.0F);
    }

    /**
     * Turns a direction angle in radians into the ellipse parameter whose point lies on that ray.
     * For radii 2 and 1, a 45° direction becomes atan2(0.707, 0.354), about 63.4°, which gives the
     * point (0.894, 0.894); equal radii leave the angle unchanged.
     */
    private float toParametricAngle(float angle)
    {
        float ang1 = (float) Math.atan2(1 / getRadii().getHeight() * Math.sin(angle),
                1 / getRadii().getWidth() * Math.cos(angle));
        return ang1;

    }

    private FloatPoint pointOnEllipse(float angle)
    {
        float ang = toParametricAngle(angle);

        float cx = getCenter().getX() + getRadii().getWidth() * (float) Math.cos(ang);
        // y is subtracted, so growing angles move the point toward smaller y.
        float cy = getCenter().getY() - (float) Math.sin(ang) * getRadii().getHeight();
        return new FloatPoint(cx, cy);
    }

    private static final  float maxArcAngle = 45F;


    // splits the sweep into at most eight segments of up to 45 degrees each
    public CubicBezier3[] toBezierCurves(){
        CubicBezier3
                []
                curves;
        float sweep = 45F;
        if (getSweepAngle() < 0.0F)
            sweep = -45F;
        // A sweep of 100 gives (int)(100/45)+1 = 3 pieces of 45, 45 and 10 degrees. A negative
        // sweep is divided by -45, so the count stays positive.
        int numberOfSeg = (int) (getSweepAngle() / sweep) + 1;
        numberOfSeg = Math.min(numberOfSeg, 8);
        curves = new CubicBezier3[numberOfSeg];
        float ang1 = getStartAngle();
        int segment = 0;
        for(; segment < numberOfSeg;)
        {
            float sgn = PdfMath.signFloat(sweep);
            // Each piece is the smaller of 45 degrees and what remains up to the end angle, with
            // the sweep's sign, so the last piece takes the remainder.
            float angle = Math.min(Math.abs(sweep), Math.abs(getStartAngle() + getSweepAngle() - ang1))* sgn;
            curves[segment] = createCurve(ang1, angle);
            segment++;
            ang1 += angle;
        }
        return curves;
    }

        private CubicBezier3 createCurve(float startAngle, float sweepAngle1){
            float startAngle1 = (float) MathUtil3.toRadians(startAngle);
            float sweepAngle2 = (float) MathUtil3.toRadians(sweepAngle1);

            // Both ends become parametric angles, so delta is the parameter span that this one
            // curve has to approximate.
            float t1 = toParametricAngle(startAngle1);
            float t2 = toParametricAngle((startAngle1 + sweepAngle2));
            float delta = t2 - t1;
            double tanDelta = Math.tan(delta / 2);

            // distance of the control points along the tangents, relative to the radii
            float alpha = (float)(Math.sin(delta) * (Math.sqrt(4 + 3 * Math.pow(tanDelta, 2)) - 1) / 3);
            CubicBezier3 result = new CubicBezier3();
            result.setStartPoint(FloatPoint.toPoint(pointOnEllipse(startAngle1)));
            result.setEndPoint(FloatPoint.toPoint(pointOnEllipse((startAngle1 + sweepAngle2))));
            // The derivative of the point at parameter t is (-rx·sin t, -ry·cos t). The first
            // handle steps alpha along it from the start point, and the second handle steps alpha
            // back along it from the end point.
            float cp1x = result.getStartPoint().getX() - getRadii().getWidth() * alpha * (float) Math.sin(t1);
            float cp1y = result.getStartPoint().getY() - (float) Math.cos(t1) * (getRadii().getHeight() * alpha);
            result.setFirstHandle(new Point4(cp1x, cp1y));
            float cp2x = result.getEndPoint().getX() + getRadii().getWidth() * alpha * (float) Math.sin(t2);
            float cp2y = result.getEndPoint().getY() + (float) Math.cos(t2) * (alpha * getRadii().getHeight());
            result.setSecondHandle(new Point4(cp2x, cp2y));
            return result;

        }

    @Override
    public void accept(ElementVisitor visitor) {
        visitor.visit(this);
    }
}
