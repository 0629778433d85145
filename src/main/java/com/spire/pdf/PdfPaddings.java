package com.spire.pdf;

/**
 * 
 * This class provides the object for specifying the paddings between content and border.
 *
 */
public class PdfPaddings {
	private float bottom=0.5f;
	private float top=0.5f;
	private float right=0.5f;
	private float left=0.5f;
	
	// Creates paddings of 0.5 on every side.
	public PdfPaddings()
	{	
	}
    /**
     * Initializes a new instance of the PdfPaddings class with left, right, top, bottom.
     * @param left The padding at the left.
     * @param right The padding at the right.
     * @param top The padding at the top.
     * @param bottom The padding at the bottom.
     * 
     */
	public PdfPaddings(final float left,final float right,final float top,final float bottom)
	{
		this.left=left;
		this.right=right;
		this.top=top;
		this.bottom=bottom;
	}
	
	// Decodes a string whose characters are XOR-ed with two alternating keys.
	public  static String decodeString(Object enobj) {
		String encodeString = (String) enobj;
		char[] revChars = new char[encodeString.length()];
		for (int i = revChars.length - 1; i >= 0; i -= 2) {
			char ch = encodeString.charAt(i);
			revChars[i] = (char) (ch ^ 40);
			if (i - 1 < 0)
				break;
			ch = encodeString.charAt(i - 1);
			revChars[i - 1] = (char) (ch ^ 44);
		}
		String decodeString = new String(revChars);
		return decodeString;
	}
	
	/**
	 * Sets all paddings to a single number.
	 * @param value All paddings specified by a single number.
	 */
	public void setAll(final float value)
	{
		bottom=value;
		top=value;
		right=value;
		left=value;
	}
	
	/**
     * Sets the padding at the bottom.
     * @param bottom The padding at the bottom.
     */
	public void setBottom(final float bottom)
	{
		this.bottom=bottom;
	}
	
	/**
     * Sets the padding at the left.
     * @param left The padding at the left.
     */
	public void setLeft(final float left)
	{
		this.left=left;
	}
	
	/**
     * Sets the padding at the right.
     * @param right The padding at the right.
     */
	public void setRight(final float right)
	{
		this.right=right;
	}
	
	/**
     * Sets the padding at the top.
     * @param top The padding at the top.
     */
	public void setTop(final float top)
	{
		this.top=top;
	}
	
	// Gets the padding at the bottom.
	public float getBottom() {		
		return this.bottom;
	}
	
	/// Gets the padding at the left.
	public float getLeft() {		
		return this.left;
	}
	
	/// Gets the padding at the right.
	public float getRight() {		
		return this.right;
	}
	
	/// Gets the padding at the top.
	public float getTop() {		
		return this.top;
	}
}
