/*
 * Captures a graphics owner, a brush and a rectangle, so that invoke can later fill that rectangle
 * through the owner's delegate.
 */
package com.spire.pdf.packages;

public class DeferredAction2 implements Action
{
    public final LockedPdfGraphics owner;
    public final Brush2 first;
    public final Rectangle3 second;
    
    public DeferredAction2(LockedPdfGraphics owner, Brush2 first, Rectangle3 second)
    {
    	this.owner = owner;
    	this.first = first;
    	this.second = second;
    }

	@Override
	public void invoke()
	{
        LockedPdfGraphics.getDelegate(owner).fillRectangle(first, second);		
	}
}
