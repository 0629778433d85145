package com.spire.pdf.packages;

public final class BoxSpacing {

	private float paddingTop;

	private float paddingRight;

	private float paddingLeft;

	private float marginRight;

	private float marginLeft;

	private float marginTop;

	private float marginBottom;

	/**
	 * Margin Right
	 * 
	 * @param value
	 */
	public void setMarginRight(float value) {
		this.marginRight = value;
	}

	/**
	 * Margin Bottom
	 * 
	 * @param marginBottom
	 */
	public void setMarginBottom(float marginBottom) {
		this.marginBottom = marginBottom;
	}

	/**
	 * Padding Top
	 */
	public float getPaddingTop() {
		return this.paddingTop;
	}

	/**
	 * Margin Top
	 */
	public float getMarginTop() {
		return this.marginTop;
	}

	/**
	 * Padding Left
	 */
	public float getPaddingLeft() {
		return this.paddingLeft;
	}

	/**
	 * Margin Left
	 * 
	 * @param value
	 */
	public void setMarginLeft(float value) {
		marginLeft = value;
	}

	/**
	 * Padding Right
	 */
	public float getPaddingRight() {
		return this.paddingRight;
	}

	/**
	 * Padding Top
	 * 
	 * @param paddingTop
	 */
	public void setPaddingTop(float paddingTop) {
		this.paddingTop = paddingTop;
	}

	/**
	 * Padding Left
	 * 
	 * @param value
	 */
	public void setPaddingLeft(float value) {
		paddingLeft = value;
	}

	/**
	 * Margin Bottom
	 */
	public float getMarginBottom() {
		return marginBottom;
	}

	/**
	 * Margin Right
	 */
	public float getMarginRight() {
		return marginRight;
	}

	/**
	 * Margin Top
	 * 
	 * @param value
	 */
	public void setMarginTop(float value) {
		marginTop = value;
	}

	/**
	 * Margin Left
	 */
	public float getMarginLeft() {
		return this.marginLeft;
	}

	/**
	 * Padding Right
	 * 
	 * @param value
	 */
	public void setPaddingRight(float value) {
		paddingRight = value;
	}

}
