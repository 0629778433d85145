/*
 * A span segment that draws through its own copy of a dash pattern, prepared for the segment's
 * length, and passes it to advance.
 */
package com.spire.pdf.packages;

public class RangeSegment extends SpanSegment {

    public DashPattern buffer;

    public RangeSegment(int x0, int y0, int x1, int y1, PixelSink dev, DashPattern d) {
        super(x0, y0, x1, y1, dev);
        direction = x1 - x0;
        int len = Math.abs(direction);
        buffer = d.copyAdvancedOrReversed(len, false);
    }

    @Override
    public void flush() {
        current = right;
        int len = Math.abs(direction);
        advance(len, buffer);
    }

    @Override
    public void fillSpan(int u, int v) {
        current = u;
        int len = Math.abs(v - u);
        // The pattern is shifted by the distance from right, so a partial span keeps the phase it
        // would have within a full flush.
        int diff = Math.abs(u - right);
        advance(len, buffer.copyAdvanced(diff));
    }

}
