/*
 * Stores one drawing call's arguments in final fields so the call can run later as an Action.
 * execute looks up the delegate of the stored LockedPdfGraphics and passes the region, position,
 * size, rotation and opacity to its drawArc, in that order.
 */
package com.spire.pdf.packages;

public class DrawImageCommand implements Action {
    public final LockedPdfGraphics image;
    public final StrokePen region;
    public final int x;
    public final int y;
    public final int width;
    public final int height;
    public final int rotation;
    public final int opacity;
    
    public DrawImageCommand(LockedPdfGraphics image, 
            StrokePen region, 
            int x, 
            int y, 
            int width, 
            int height, 
            int rotation, 
            int opacity) {
        this.image = image;
        this.region = region;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.rotation = rotation;
        this.opacity = opacity;
    }
	
	@Override
	public void execute() { 
		LockedPdfGraphics.getDelegate(image).drawArc(region, x, y, width, height, rotation, opacity);
	}

}
