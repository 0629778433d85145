/*
 * Holds shading data of kind GradientKind.SHADING in one of two shapes. The first is start and end
 * points with their colors and an opacity. The second is a DrawItem source with a default Point4,
 * plus an alternate point, a selected Color3 and Color3 children that can be set later. Each
 * constructor fills only its own group of fields, so the other group's getters return null until
 * set; the start and end fields have no setters at all. getValue throws
 * UnsupportedOperationException on every call.
 */
package com.spire.pdf.packages;

public class GradientShading extends GradientBase {
	private Point4 startPoint;
	private Point4 endPoint;
	private PdfColor startColor;
	private PdfColor endColor;
	private float opacity;

	/**
	 * The points are stored as the results of copy(), while both colors are kept as the references
	 * passed in.
	 */
	public GradientShading(Point4 paramPoint41, Point4 paramPoint42,
			PdfColor paramPdfColor1, PdfColor paramPdfColor2, float paramFloat) {
		super(GradientKind.SHADING);
		this.startPoint = paramPoint41.copy();
		this.endPoint = paramPoint42.copy();
		this.startColor = paramPdfColor1;
		this.endColor = paramPdfColor2;
		this.opacity = paramFloat;
	}

	public Object getValue() {
		throw new UnsupportedOperationException();
	}

	public PdfColor getStartColor() {
		return this.startColor;
	}

	public Point4 getEndPoint() {
		return this.endPoint;
	}

	public PdfColor getEndColor() {
		return this.endColor;
	}

	public Point4 getStartPoint() {
		return this.startPoint;
	}

    private DrawItem source;
    private Point4 alternate;
    private Point4 defaultValue;
    private Color3 selected;
    private Color3[] children;
    
    /**
     * Assigns through the public setters, so a subclass that overrides them sees these calls while
     * the object is still being constructed.
     */
    public GradientShading(final DrawItem source, final Point4 defaultValue) {
        super(GradientKind.SHADING);
        this.setSource(source);
        this.setDefaultValue(defaultValue);
        this.setLevel(4);
    }
    
    public Point4 getAlternate() {
        return this.alternate;
    }
    
    public void setSource(final DrawItem source) {
        this.source = source;
    }
    
    public Color3 getSelected() {
        return this.selected;
    }
    
    public void setDefaultValue(final Point4 defaultValue) {
        this.defaultValue = defaultValue;
    }
    
    public Point4 getDefaultValue() {
        return this.defaultValue;
    }
    
    public void setSelected(final Color3 selected) {
        this.selected = selected;
    }
    
    public Color3[] getChildren() {
        return this.children;
    }
    
    public void setAlternate(final Point4 alternate) {
        this.alternate = alternate;
    }
    
    /**
     * Stores the caller's array itself, so later changes to its elements show through getChildren.
     */
    public void setChildren(final Color3[] children) {
        this.children = children;
    }
    
    public DrawItem getSource() {
        return this.source;
    }
}
