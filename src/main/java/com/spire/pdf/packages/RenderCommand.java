/*
 * Captures a renderer, a brush state and a point array at construction so a polygon fill can run
 * later, when render passes them to the renderer's delegate.
 */
package com.spire.pdf.packages;

public class RenderCommand implements Action
{
    public final LockedPdfGraphics renderer;
    public final Brush2 graphicsState;
    public final Point4[] elements;

    public RenderCommand(LockedPdfGraphics renderer, Brush2 graphicsState, Point4[] elements)
    {
        this.renderer = renderer;
        this.graphicsState = graphicsState;
        this.elements = elements;
    }

    @Override
    public void render()
    {
        LockedPdfGraphics.getDelegate(this.renderer).fillPolygon(this.graphicsState, this.elements);
    }
}
