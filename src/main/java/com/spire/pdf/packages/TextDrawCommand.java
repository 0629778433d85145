/*
 * A deferred Action holding one call's arguments. execute passes the stored Brush2, Point4 array,
 * count and size to fillClosedCurve on the delegate of the stored LockedPdfGraphics.
 */
package com.spire.pdf.packages;

public class TextDrawCommand implements Action {
    public final LockedPdfGraphics font;
    public final Brush2 text;
    public final Point4[] glyphs;
    public final int count;
    public final float size;
    
    public TextDrawCommand(LockedPdfGraphics font,
            Brush2 text, Point4[] glyphs, int count, float size) {
        this.font = font;
        this.text = text;
        this.glyphs = glyphs;
        this.count = count;
        this.size = size;
    }
	
	@Override
	public void execute() { 
		LockedPdfGraphics.getDelegate(font).fillClosedCurve(text, glyphs, count, size);
	}

}
