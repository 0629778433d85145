/*
 * Maps every point of a path through the linear map (x, y) -> (m00*x + m01*y, m10*x + m11*y) and
 * forwards the call to the wrapped sink. This lets a caller scale, rotate or shear a path while it
 * is being built. There is no translation term, so the origin always stays at the origin.
 * closePath and endPath carry no coordinates and pass through unchanged. Example: with m00=0,
 * m01=-1, m10=1, m11=0, the point (2,3) becomes (-3,2), a quarter turn.
 */
package com.spire.pdf.packages;

/**
 * Applies a 2x2 linear transform to the coordinates passed on to another {@link PathSink}.
 */
public final class AffineTransformPathSink implements PathSink {
    //--------------------------------------------------------------------------------------------------------------------------------------
    // FIELDS
    //--------------------------------------------------------------------------------------------------------------------------------------
    private final PathSink output;

    /**
     * m00 and m01 produce the output x, and m10 and m11 produce the output y; the values 1, 0, 0,
     * 1 leave coordinates unchanged.
     */
    private final float m00, m01, m10, m11;

    //--------------------------------------------------------------------------------------------------------------------------------------
    // CONSTRUCTORS
    //--------------------------------------------------------------------------------------------------------------------------------------
    /**
     * default constructor
     *
     * @param output the output
     * @param m00    the m00
     * @param m01    the m01
     * @param m10    the m10
     * @param m11    the m11
     */
    public AffineTransformPathSink(PathSink output, float m00, float m01, float m10, float m11) {
        super();
        this.output = output;
        this.m00 = m00;
        this.m01 = m01;
        this.m10 = m10;
        this.m11 = m11;
    }

    //--------------------------------------------------------------------------------------------------------------------------------------
    // METHODS
    //--------------------------------------------------------------------------------------------------------------------------------------
    @Override
    public void moveTo(float x, float y) {
        output.moveTo(m00 * x + m01 * y, m10 * x + m11 * y);
    }

    @Override
    public void closePath() {
        output.closePath();
    }

    @Override
    public void endPath() {
        output.endPath();
    }

    @Override
    public void quadTo(float x1, float y1, float x2, float y2) {
        // The control point and the end point are mapped with the same matrix; Bézier curves keep
        // their shape under linear maps, so this yields the exact transformed curve.
        output.quadTo(m00 * x1 + m01 * y1, m10 * x1 + m11 * y1, m00 * x2 + m01 * y2, m10 * x2 + m11 * y2);
    }

    @Override
    public void curveTo(float x1, float y1, float x2, float y2, float x3, float y3) {
        // Both control points and the end point of the cubic are transformed independently, each
        // as a plain point.
        output.curveTo(m00 * x1 + m01 * y1, m10 * x1 + m11 * y1, m00 * x2 + m01 * y2, m10 * x2 + m11 * y2,
                m00 * x3 + m01 * y3, m10 * x3 + m11 * y3);
    }

    @Override
    public void lineTo(float x, float y) {
        output.lineTo(m00 * x + m01 * y, m10 * x + m11 * y);
    }
}
