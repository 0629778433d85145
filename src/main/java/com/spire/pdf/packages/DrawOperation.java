/*
 * Holds the arguments of one arc-drawing call so it can run later: draw hands the stored pen,
 * rectangle and two floats to drawArc on the delegate obtained for the stored graphics.
 */
package com.spire.pdf.packages;

public class DrawOperation implements Action
{
    public final LockedPdfGraphics m_canvas;
    public final StrokePen m_brush;
    public final Rectangle3 m_location;
    public final float m_x;
    public final float m_y;

    public DrawOperation(LockedPdfGraphics graphics,StrokePen brush,Rectangle3 location,float x,float y){
        this.m_canvas = graphics;
        this.m_brush = brush;
        this.m_location = location;
        this.m_x = x;
        this.m_y = y;
    }

    @Override
    public void draw(){
        LockedPdfGraphics.getDelegate(m_canvas).drawArc(m_brush,m_location,m_x,m_y);
    }
}
