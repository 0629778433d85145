/*
 * Forwards path commands to another PathSink after mapping each point as x * scaleX + offsetX and
 * y * scaleY + offsetY. Close and end commands pass through unchanged.
 */
package com.spire.pdf.packages;

public final class OffsetScalePath implements PathSink
{

    private final PathSink sink;
    private final float scaleX;
    private final float scaleY;
    private final float offsetX;
    private final float offsetY;

    public OffsetScalePath(PathSink sink, float scaleX,float scaleY, float offsetX,float offsetY)
    {
        this.sink = sink;
        // Scale and offset are rounded to whole numbers, so a scale of 1.6 with an offset of 2.4
        // becomes 2 and 2, and x = 3 then maps to 8.
        this.scaleX = Math.round(scaleX);
        this.scaleY = Math.round(scaleY);
        this.offsetX = Math.round(offsetX);
        this.offsetY = Math.round(offsetY);
    }

    @Override
    public void moveTo(float x, float y)
    {
        sink.moveTo(x * scaleX + offsetX, y * scaleY + offsetY);
    }

    @Override
    public void lineTo(float x, float y)
    {
        sink.lineTo(x * scaleX + offsetX, y * scaleY + offsetY);
    }

    @Override
    public void curveTo(float x1, float y1,float x2, float y2,
                        float x3, float y3)
    {
        sink.curveTo(x1 * scaleX + offsetX, y1 * scaleY + offsetY,
                x2 * scaleX + offsetX, y2 * scaleY + offsetY,
                x3 * scaleX + offsetX, y3 * scaleY + offsetY);
    }

    @Override
    public void quadTo(float x1, float y1,float x2, float y2)
    {
        sink.quadTo(x1 * scaleX + offsetX, y1 * scaleY + offsetY,
                x2 * scaleX + offsetX, y2 * scaleY + offsetY);
    }

    @Override
    public void closePath()
    {
        sink.closePath();
    }

    @Override
    public void endPath()
    {
        sink.endPath();
    }
}
