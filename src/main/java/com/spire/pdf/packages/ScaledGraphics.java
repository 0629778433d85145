/*
 * Path sink wrapper that multiplies every x coordinate by scaleX and every y coordinate by scaleY
 * before forwarding the call to the wrapped sink. closePath and endPath carry no points and pass
 * through unchanged.
 */
package com.spire.pdf.packages;

public final class ScaledGraphics implements PathSink {

    private final float scaleX;
    private final float scaleY;
    private final PathSink delegate;

    public ScaledGraphics(PathSink delegate, float scaleX, float scaleY) {
        this.scaleX = scaleX;
        this.scaleY = scaleY;
        this.delegate = delegate;
    }

    @Override
    public void curveTo(float p1x, float p1y, float p2x, float p2y, float p3x, float p3y) {
        // Each control point is scaled on its own: with scaleX 2 and scaleY 0.5, the point (3, 4)
        // is forwarded as (6, 2).
        delegate.curveTo(scaleX * p1x, scaleY * p1y,
                scaleX * p2x, scaleY * p2y,
                scaleX * p3x, scaleY * p3y);
    }

    @Override
    public void lineTo(float x, float y) {
        delegate.lineTo(scaleX * x, scaleY * y);
    }

    @Override
    public void moveTo(float x, float y) {
        delegate.moveTo(scaleX * x, scaleY * y);
    }

    @Override
    public void quadTo(float p1x, float p1y, float p2x, float p2y) {
        delegate.quadTo(scaleX * p1x, scaleY * p1y,
                scaleX * p2x, scaleY * p2y);
    }

    @Override
    public void closePath() {
        delegate.closePath();
    }

    @Override
    public void endPath() {
        delegate.endPath();
    }
}
