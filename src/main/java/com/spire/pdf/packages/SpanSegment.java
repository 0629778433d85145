/*
 * Draws a span onto a PixelSink as filled rectangles, from the start (right, bottom) toward the
 * inherited left and top. The sign of direction sets the corner order in every fillRect call.
 * flush fills the whole span, writeRow fills its clipped part on row bottom, and emitRun and
 * skipRun move current by a run length.
 */
package com.spire.pdf.packages;

public class SpanSegment extends LayoutBlock
{

    public int direction;
    // The span's start (right, bottom), the x its next run starts at, and where runs are drawn.
    public int right;
    public int bottom;
    public int current;
    public PixelSink sink;

    public SpanSegment(int i, int j, int k, int l, PixelSink pixelSink)
    {
        super(i, j, k, l, pixelSink);
        direction = k - i;
        right = i;
        bottom = j;
        current = i;
        sink = pixelSink;
    }

    @Override
    public void flush()
    {
        if(direction > 0)
            sink.fillRect(right, bottom, left, top);
        else
            sink.fillRect(left, top, right, bottom);
    }

    @Override
    public void writeRow(int args[], int offset)
    {
        // args holds a clip box at offset as x-min, y-min, x-max and y-max, and the row is drawn
        // only when bottom lies inclusively within its y range.
        if(bottom >= args[offset + 1] && bottom <= args[offset + 3])
        {
            int clipStart = args[offset + 0];
            int clipEnd = args[offset + 2];
            if(right <= clipEnd && left >= clipStart)
            {
                int spanStart;
                int spanEnd;
                if(direction > 0)
                {
                    spanStart = Math.max(right, clipStart);
                    spanEnd = Math.min(left, clipEnd);
                } else
                {
                    spanStart = Math.max(left, clipStart);
                    spanEnd = Math.min(right, clipEnd);
                }
                fillSpan(spanStart, spanEnd);
            }
        }
    }

    @Override
    public void emitRun(int i)
    {
        int start = current;
        if(direction > 0)
        {
            // With current at 10, a run of 5 fills x 10 to 14 and leaves current at 15. The
            // negative branch mirrors this: it ends at 5 and fills 6 to 10.
            current += i;
            sink.fillRect(start, bottom, current - 1, top);
        } else
        {
            current -= i;
            sink.fillRect(current + 1, top, start, bottom);
        }
    }

    public void fillSpan(int i, int j)
    {
        // Swapping makes each rectangle run from the smaller x to the larger on the single row
        // bottom.
        if(i < j)
            sink.fillRect(i, bottom, j, bottom);
        else
            sink.fillRect(j, bottom, i, bottom);
    }

    @Override
    public void skipRun(int i)
    {
        if(direction > 0)
            current += i;
        else
            current -= i;
    }
}
