/*
 * Bundles stroke settings as public mutable fields: thickness, line style, dash pattern, start
 * point, miter limit, cap, offsets, scales and two negative fields. Constructors either take every
 * value, copy another style, or copy it while scaling its lengths.
 */
package com.spire.pdf.packages;

public class StrokeStyle2 {
	
	public float thickness;
	public int lineStyle;
	public float[] dashPattern;
	public float startX;
	public float startY;
	public float miterLimit;
	public int cap;
	public float offsetX;
	public float offsetY;
	public float scaleX;
	public float scaleY;
	public float negativeThickness;
	public float negativeScaleY;

	public StrokeStyle2() {		
		
	}	
	
	public StrokeStyle2(float thickness, int lineStyle, float[] dashPattern, float startX, float startY, float miterLimit, int cap, 
			float offsetX, float offsetY, float scaleX, float scaleY, float negativeThickness, float negativeScaleY) {
		// The negative fields are stored as given, so this form doesn't keep them tied to
		// thickness and scaleY.
		this.thickness = thickness;
		this.lineStyle = lineStyle;
		this.dashPattern = dashPattern;
		this.startX = startX;
		this.startY = startY;
		this.miterLimit = miterLimit;
		this.cap = cap;
		this.offsetX = offsetX;
		this.offsetY = offsetY;
		this.scaleX = scaleX;
		this.scaleY = scaleY;
		this.negativeThickness = negativeThickness;
		this.negativeScaleY = negativeScaleY;
	}	
	
	/**
	 * negativeThickness and negativeScaleY are derived rather than copied: the first becomes
	 * -thickness and the second equals scaleY. The dash array is taken by reference from the
	 * source style.
	 */
	public StrokeStyle2(StrokeStyle2 style) {
		this.thickness = style.getThickness();
		this.lineStyle = style.getLineStyle();
		this.dashPattern = style.getDashPattern();
		this.startX = style.getStartX();
		this.startY = style.getStartY();
		this.miterLimit = style.getMiterLimit();
		this.cap = style.getCap();
		this.offsetX = style.getOffsetX();
		this.offsetY = style.getOffsetY();
		this.scaleX = style.getScaleX();
		this.scaleY = style.getScaleY();		
		this.negativeThickness = -this.thickness;
		this.negativeScaleY = this.scaleY;
	}

	/**
	 * Lengths scale with the factor while lineStyle, cap and miterLimit don't. With thickness 2
	 * and scale 1.5 the result has thickness 3 and negativeThickness -3. A null dash pattern makes
	 * the loop throw NullPointerException.
	 */
	public StrokeStyle2(StrokeStyle2 style, float scale) {
		
		this.thickness = style.getThickness() * scale;
		this.lineStyle = style.getLineStyle();
		this.dashPattern = style.getDashPattern();
		for (int i = 0; i < this.dashPattern.length; i++)
        {
			this.dashPattern[i]*=scale;
        }
		this.startX = style.getStartX() * scale;
		this.startY = style.getStartY() * scale;
		this.miterLimit = style.getMiterLimit();
		this.cap = style.getCap();
		this.offsetX = style.getOffsetX() * scale;
		this.offsetY = style.getOffsetY() * scale;
		this.scaleX = style.getScaleX() * scale;
		this.scaleY = style.getScaleY() * scale;
		this.negativeThickness = -this.thickness;
		this.negativeScaleY = this.scaleY;
    }

	public int getLineStyle() {
		return lineStyle;
	}
	
	public float getStartY() {
		return startY;
	}

	public float getScaleY() {
		return scaleY;
	}

	public float getScaleX() {
		return scaleX;
	}

	public int getCap() {
		return cap;
	}

	public float getNegativeThickness() {
		return negativeThickness;
	}

	public float getStartX() {
		return startX;
	}

	public float getOffsetY() {
		return offsetY;
	}

	public float getMiterLimit() {
		return miterLimit;
	}

	public float getThickness() {
		return thickness;
	}

	public float[] getDashPattern() {
		return dashPattern;
	}

	public float getNegativeScaleY() {
		return negativeScaleY;
	}

	public float getOffsetX() {
		return offsetX;
	}

}
