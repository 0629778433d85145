/*
 * Extends EventSink with start, end, error and reset callbacks.
 */
package com.spire.pdf.packages;

public interface EventSink2 extends EventSink
{
    void onStart(ControlPointSet firstItem);

    void onEnd(LineSegment finalItem);

    void onError(MutablePoint cell);

    void reset();
}
