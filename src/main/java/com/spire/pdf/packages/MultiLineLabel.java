/*
 * A named item whose bounds come from measuring each text item in its font. The constructor passes
 * the base class a point 1.75 left of the given location, and buildNode pads the measured width by
 * 3.5.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;

/**
 * A label whose size fits the widest and tallest of its text items.
 *
 */
public class MultiLineLabel extends AbstractNamedItem{
	
	/**
	 * A single font instance is shared by every label until setFont replaces it for one label.
	 */
	private static FontSizedMetrics DEFAULT_FONT = FontFactory.getInstance().createFont("Times New Roman", 12, 0);
    private FontSizedMetrics font = DEFAULT_FONT;
	private ArrayList items;
	private int limit;
    
    public  MultiLineLabel(Point4 location, String name, ArrayList items, int limit) {
		super(new Point4(location.getX()-1.75f, location.getY()),name);
        this.items = items;
        this.limit = limit;
    }
    
    /** Where the label stands: the point its base keeps. */
    public Point4 getLocation() {
        return getOwner();
    }

    @Override
    public PdfRectangle2 buildNode() {
    	
    	 // Starting both maxima at the font size makes that size a floor. With size 12, items
    	 // measuring 8 by 14 and 10 by 9 give 12 wide and 14 tall, so 15.5 by 14 after padding; an
    	 // empty list gives 15.5 by 12.
    	 float maxWidth = font.getFontSize();
    	 float maxHeight = font.getFontSize();
    	 for(int i = 0; i<items.size(); i++){
    		 String name = (String)items.get(i);
    		 SizeVector size1 = this.font.measureStringBounds(name);
    		 float width = (size1.getWidth() > maxWidth) ? size1.getWidth() : maxWidth;
    		 float height =  (size1.getHeight()> maxHeight) ? size1.getHeight() : maxHeight;
    		 maxHeight = height;
    		 maxWidth = width;
    	 }
    	 float paddedWidth = 3.5f + maxWidth;
    	 return new PdfRectangle2(this.getOwner(),new SizeVector(paddedWidth, maxHeight));
    }
    
    
    public FontSizedMetrics getFont() {
		return font;
	}
    
    @Override
	public void accept(ElementVisitor visitor){
    	visitor.visit(this);
    }

	public ArrayList getItems() {
		return items;
	}

	public void setFont(FontSizedMetrics font) {
		this.font = font;
	}

	public int getLimit() {
		return limit;
	}
    
}
