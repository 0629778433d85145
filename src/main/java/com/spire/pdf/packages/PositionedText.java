package com.spire.pdf.packages;

/**
 * A piece of text placed at x, y with its font, fill mode and a transform that may be null.
 */
public final class PositionedText {
	public AffineMatrix3 transform;
	public String text;
	public float x;
	public float y;
	public ColorInfo fillMode;
	public FontFace2 font;

	public PositionedText(float x, float y, String text, FontFace2 font, ColorInfo fillMode, AffineMatrix3 transform) {
		this.x = x;
		this.y = y;
		this.text = text;
		this.font = font;
		this.fillMode = fillMode;
		this.transform = transform;
	}

	/**
	 * Returns a clone of the stored matrix rather than the field itself, or null when there is
	 * none.
	 */
	public AffineMatrix3 getTransform() {
		return this.transform != null ? (AffineMatrix3) this.transform.clone() : null;
	}

	/**
	 * A new point is built on each call from the public fields.
	 */
	public PointF2 getPoint() {
		return new PointF2(this.x, this.y);
	}

	public String getText() {
		return this.text;
	}

	public ColorInfo getFillMode() {
		return this.fillMode;
	}

	public FontFace2 getFont() {
		return this.font;
	}
}
