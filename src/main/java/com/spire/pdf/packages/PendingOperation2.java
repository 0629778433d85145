/*
 * Captures a fill request so it can run later: invoke fills the stored rectangle with the stored
 * brush on the graphics object that LockedPdfGraphics.getDelegate returns for the captured
 * context.
 */
package com.spire.pdf.packages;

public class PendingOperation2 implements Action
{	
    public final LockedPdfGraphics context;
    public final Brush2 style;
    public final int x;
    public final int y;
    public final int width;
    public final int height;

    public PendingOperation2(LockedPdfGraphics context, Brush2 style, int x, int y, int width, int height)
    {
    	this.context = context;
        this.style = style;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }
 
	@Override
	public void invoke() 
	{
		LockedPdfGraphics.getDelegate(context).fillRectangle(style, x, y, width, height);
	}
	
}
