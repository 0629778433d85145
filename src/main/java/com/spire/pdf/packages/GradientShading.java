package com.spire.pdf.packages;

/**
 * A shading defined by a start point, an end point and a color at each end.
 */
public class GradientShading extends GStateData {
	private Point4 startPoint;
	private Point4 endPoint;
	private PdfColor startColor;
	private PdfColor endColor;
	private float opacity;

	public GradientShading(Point4 paramPoint41, Point4 paramPoint42,
			PdfColor paramPdfColor1, PdfColor paramPdfColor2, float paramFloat) {
		// The points are copied, so later changes to the caller's points do not move the shading.
		// The colors are kept by reference.
		this.startPoint = paramPoint41.copy();
		this.endPoint = paramPoint42.copy();
		this.startColor = paramPdfColor1;
		this.endColor = paramPdfColor2;
		this.opacity = 1.0F;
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
}
