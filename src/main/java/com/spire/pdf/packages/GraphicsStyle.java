/*
 * Holds one set of drawing settings: fill, stroke and shadow brushes, pen, border and dash styles,
 * line width, a rectangle stored as colorSpace, an order number and an enabled flag. Constructors
 * and setters fill it and getters read it back; nothing here validates or links the values. It
 * also carries two static string helpers: decodeString, an alternating-key XOR, and decode, which
 * returns its input.
 */
package com.spire.pdf.packages;

import com.spire.pdf.fields.PdfBorderStyle;
import com.spire.pdf.graphics.PdfBrush;
import com.spire.pdf.graphics.PdfPen;

/**
 * @description：the group of graphics style 
 *
 */
public class GraphicsStyle {
	
	/**
	 * The argument is cast to String, so a non-String throws ClassCastException and null throws
	 * NullPointerException; an empty string returns empty. Because XOR undoes itself, applying the
	 * method twice restores the input.
	 */
	public static String decodeString(Object encoded) {
        String text = (String) encoded;
        int length = text.length();
        char[] chars = new char[length];

        // Keys alternate per character, starting from the last one
        for (int index = length - 1; index >= 0; --index) {
            char current = text.charAt(index);
            // The parity of the distance from the end picks the key: for length 3, index 2 gets
            // ':', index 1 gets a backslash, and index 0 gets ':' again.
            switch ((length - 1 - index) % 2) {
                case 0:
                    current = (char) (current ^ ':');
                    break;
                case 1:
                    current = (char) (current ^ '\\');
            }

            chars[index] = current;
        }

        return new String(chars);
    }
    private PdfBrush fillBrush = null;
    private PdfBrush strokeBrush = null;
    /**
     * These are the defaults the no-argument constructor keeps: width 1, solid border and dash, an
     * empty rectangle, null brushes and pen, order 0 and enabled false.
     */
    private float lineWidth = 1f;
    private PdfPen pen = null;
    private PdfBorderStyle borderStyle = PdfBorderStyle.Solid;
    private PdfRectangle2 colorSpace = PdfRectangle2.empty();
    private PdfBrush shadowBrush = null;
    private int order;
    private ImageTypeKind dashStyle = ImageTypeKind.Solid;
    private boolean enabled;
    
	public GraphicsStyle(PdfRectangle2 colorSpace, PdfBrush fillBrush, PdfBrush strokeBrush,
	        		     PdfPen pen, PdfBorderStyle borderStyle, float lineWidth, PdfBrush shadowBrush, int order,
	        		     boolean enabled, ImageTypeKind dashStyle){
		this.colorSpace = colorSpace;
		this.fillBrush = fillBrush;
		this.strokeBrush = strokeBrush;
		this.pen = pen;
		this.borderStyle = borderStyle;
		this.lineWidth = lineWidth;
		this.shadowBrush = shadowBrush;
		this.order = order;
		this.enabled = enabled;
		this.dashStyle = dashStyle;
	}
	/**
	 * Leaves enabled and dashStyle at their field defaults, false and ImageTypeKind.Solid.
	 */
	public GraphicsStyle(PdfRectangle2 colorSpace, PdfBrush fillBrush, PdfBrush strokeBrush,
			PdfPen pen, PdfBorderStyle borderStyle, float lineWidth, PdfBrush shadowBrush, int order){
		this.colorSpace = colorSpace;
		this.fillBrush = fillBrush;
		this.strokeBrush = strokeBrush;
		this.pen = pen;
		this.borderStyle = borderStyle;
		this.lineWidth = lineWidth;
		this.shadowBrush = shadowBrush;
		this.order = order;
	}
	
	public GraphicsStyle(){
		
	}
    

	public void setBorderStyle(PdfBorderStyle borderStyle) {
		this.borderStyle = borderStyle;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public int getOrder() {
		return order;
	}
	public void setLineWidth(float lineWidth) {
		this.lineWidth = lineWidth;
	}
	public void setStrokeBrush(PdfBrush strokeBrush) {
		this.strokeBrush = strokeBrush;
	}
	public PdfRectangle2 getColorSpace() {
		return colorSpace;
	}
	
	public void setDashStyle(ImageTypeKind dashStyle) {
		this.dashStyle = dashStyle;
	}
	public PdfBorderStyle getBorderStyle() {
		return borderStyle;
	}
	public void setOrder(int order) {
		this.order = order;
	}
	public PdfBrush getShadowBrush() {
		return shadowBrush;
	}
	public PdfPen getPen() {
		return pen;
	}
	public ImageTypeKind getDashStyle() {
		return dashStyle;
	}
	public void setShadowBrush(PdfBrush shadowBrush) {
		this.shadowBrush = shadowBrush;
	}
	public float getLineWidth() {
		return lineWidth;
	}
	public PdfBrush getStrokeBrush() {
		return strokeBrush;
	}
	public void setPen(PdfPen pen) {
		this.pen = pen;
	}
	public PdfBrush getFillBrush() {
		return fillBrush;
	}
	public void setFillBrush(PdfBrush fillBrush) {
		this.fillBrush = fillBrush;
	}
	public void setColorSpace(PdfRectangle2 colorSpace) {
		this.colorSpace = colorSpace;
	}
	public boolean isEnabled() {
		return enabled;
	}
	
	
	

    /**
     * Returns the argument as given, null included; no decoding happens here.
     */
    public static String decode(String value) {
        return value;
    }
}
