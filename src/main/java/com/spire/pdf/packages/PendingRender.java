/*
 * Stores a graphics target, a metafile, two rectangles, an int and a state at construction, and
 * execute replays them later as one drawElement call on the delegate from
 * LockedPdfGraphics.getDelegate.
 */
package com.spire.pdf.packages;

/**
* Deferred call that forwards the stored arguments to the graphics delegate.
*/
public class PendingRender implements Action {


    public PendingRender(
    		LockedPdfGraphics lockedGraphics, EnhancedMetafile context,
    		Rectangle3 bounds, Rectangle3 clipRect, int orientation,
    		DeferredOperation2 state) {
      
        this.renderer = lockedGraphics;
        this.context = context;
        
        this.startPoint = bounds;
        this.endPoint = clipRect;
        
        // Parameter names differ from the field names: bounds goes to startPoint, clipRect to
        // endPoint, orientation to pageIndex and state to style, and execute passes them in that
        // order.
        this.pageIndex = orientation;
        this.style = state;
    }

    
    @Override
    public void execute()
    {
    	LockedPdfGraphics.getDelegate(renderer).drawElement(context, startPoint, endPoint,
    			pageIndex, style);
    }
    
    public final LockedPdfGraphics renderer;
	public final EnhancedMetafile context;
	public final Rectangle3 startPoint;
	public final Rectangle3 endPoint;
	public final int pageIndex;
	public final DeferredOperation2 style;

}
