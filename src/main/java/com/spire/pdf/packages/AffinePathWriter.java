/*
 * Applies a fixed 2x3 affine transform to every coordinate of a path and forwards the result to
 * another PathSink. Each point (x, y) becomes (scaleX*x + shearX*y + translateX, shearY*x +
 * scaleY*y + translateY). Calls without coordinates pass through unchanged, so the target sees
 * calls in the order they arrive.
 */
package com.spire.pdf.packages;

public final class AffinePathWriter implements PathSink
{
    private final PathSink target;
    private final float scaleX;
    private final float shearX;
    private final float translateX;
    private final float shearY;
    private final float scaleY;
    private final float translateY;

    /**
     * The six factors are kept as given, and identity is (1, 0, 0, 0, 1, 0). With scaleX 2 and
     * translateX 5 and the rest identity, point (1, 3) reaches the target as (7, 3).
     */
    public AffinePathWriter(PathSink target, float scaleX, float shearX,
                            float translateX, float shearY, float scaleY,
                            float translateY)
    {
        this.target = target;
        this.scaleX = scaleX;
        this.shearX = shearX;
        this.translateX = translateX;
        this.shearY = shearY;
        this.scaleY = scaleY;
        this.translateY = translateY;
    }

    @Override
    public void moveTo(float x, float y)
    {
        target.moveTo(scaleX * x + shearX * y + translateX,
                      shearY * x + scaleY * y + translateY);
    }

    @Override
    public void closePath()
    {
        target.closePath();
    }

    @Override
    public void endPath()
    {
        target.endPath();
    }

    @Override
    public void quadTo(float x1, float y1, float x2, float y2)
    {
        // The control point and the end point go through the same mapping, so the curve keeps its
        // degree after transformation.
        target.quadTo(scaleX * x1 + shearX * y1 + translateX,
                      shearY * x1 + scaleY * y1 + translateY,
                      scaleX * x2 + shearX * y2 + translateX,
                      shearY * x2 + scaleY * y2 + translateY);
    }

    @Override
    public void curveTo(float x1, float y1, float x2, float y2, float x3, float y3)
    {
        target.curveTo(scaleX * x1 + shearX * y1 + translateX,
                      shearY * x1 + scaleY * y1 + translateY,
                      scaleX * x2 + shearX * y2 + translateX,
                      shearY * x2 + scaleY * y2 + translateY,
                      scaleX * x3 + shearX * y3 + translateX,
                      shearY * x3 + scaleY * y3 + translateY);
    }

    /**
     * Always 0, since nothing here counts the points or segments forwarded.
     */
    public long getLength()
    {
        return 0;
    }

    @Override
    public void lineTo(float x, float y)
    {
        target.lineTo(scaleX * x + shearX * y + translateX,
                      shearY * x + scaleY * y + translateY);
    }
}
