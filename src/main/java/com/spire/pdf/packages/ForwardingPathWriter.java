/*
 * Passes each move, line, quadratic, cubic and close callback straight to the wrapped GeneralPath
 * with unchanged coordinates, so segments accumulate in the order they arrive.
 */
package com.spire.pdf.packages;

public class ForwardingPathWriter implements PathSink {
    public final PathSource pathSource;
    public final GeneralPath pathSink;

    public ForwardingPathWriter(PathSource pathSource,
            GeneralPath pathSink) {
        this.pathSource = pathSource;
        this.pathSink = pathSink;
    }

    @Override
    public void moveTo(float x, float y) {
        pathSink.moveTo(x, y);
    }

    @Override
    public void closePath() {
        pathSink.closePath();
    }

    /**
     * Adds nothing to the GeneralPath; segments already appended stay, and later callbacks keep
     * extending the same path.
     */
    @Override
    public void endPath() {
    }

    @Override
    public void quadTo(float cx, float cy, float x, float y) {
        pathSink.quadTo(cx, cy, x, y);
    }

    @Override
    public void curveTo(float cx1, float cy1, float cx2, float cy2, float x, float y) {
        pathSink.curveTo(cx1, cy1, cx2, cy2, x, y);
    }

    @Override
    public void lineTo(float x, float y) {
        pathSink.lineTo(x, y);
    }
}
