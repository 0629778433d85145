/*
 * Shifts every coordinate on its way to another PathSink: each call that carries points adds
 * offsetX to its x values and offsetY to its y values before forwarding, while closePath and
 * endPath pass straight through. With offsets (10, 5), moveTo(1, 2) reaches the delegate as
 * moveTo(11, 7).
 */
package com.spire.pdf.packages;

public final class TranslatedPathWriter implements PathSink
{
    private final PathSink delegate;
    private final float offsetX;
    private final float offsetY;
    
    public TranslatedPathWriter(final PathSink documentItem, final float adjustX, final float adjustY) {
        delegate = documentItem;
        offsetX = adjustX;
        offsetY = adjustY;
    }
    
    @Override
    public void moveTo(final float x, final float y) {
        delegate.moveTo(offsetX + x, offsetY + y);
    }
    
    @Override
    public void closePath() {
        delegate.closePath();
    }
    
    @Override
    public void endPath() {
        delegate.endPath();
    }
    
    @Override
    public void quadTo(final float t, final float x1, final float offsetRadius, final float shadeLimit) {
        // Arguments alternate x and y: control point first, then end point, and each one is
        // shifted.
        delegate.quadTo(offsetX + t, offsetY + x1, offsetX + offsetRadius, offsetY + shadeLimit);
    }
    
    @Override
    public void curveTo(final float x, final float opacity, final float offsetRadius, final float shadeLimit, final float nAddress, final float b2) {
        // Three points, each given as an x, y pair, are shifted by the same offsets.
        delegate.curveTo(offsetX + x, offsetY + opacity, offsetX + offsetRadius, offsetY + shadeLimit, offsetX + nAddress, offsetY + b2);
    }
    
    public long getFlags() {
        return 0L;
    }
    
    @Override
    public void lineTo(final float x, final float y) {
        delegate.lineTo(offsetX + x, offsetY + y);
    }
}
