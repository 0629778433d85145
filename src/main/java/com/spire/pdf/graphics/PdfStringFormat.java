package com.spire.pdf.graphics;

import com.spire.pdf.exporting.xps.schema.StoryFragmentReference;
import com.spire.pdf.packages.DeepCloneable;

public final class PdfStringFormat implements DeepCloneable, Cloneable {
	/**
	 * The text alignment information on the horizontal plane.
	 */
	private PdfTextAlignment alignment;
	/**
	 * The text alignment information on the vertical plane.
	 */
	private PdfVerticalAlignment lineAlignment;
	/**
	 * The super- or sub-script option with the displayed text.
	 */
	private PdfSubSuperScript subSuperScript;
	/**
	 * Horizontal distance between the origin allocated for an entry and the origin of the next entry.
	 */
	private float characterSpacing;

	public void setCharacterSpacing(float value) {
		this.characterSpacing = value;
	}

	/**
	 * Horizontal distance between the origin of a glyph entry and the origin of the next glyph entry.
	 */
	private float wordSpacing;
	
	public void setWordSpacing(float value) {
		this.wordSpacing = value;
	}

	/**
	 * Vertical distance between the origin of a glyph entry and the origin of the next glyph entry.
	 */
	private float lineSpacing;
	
	public void setLineSpacing(float value) {
		this.lineSpacing = value;
	}
	/**
	 * The indent value for the first line of the text.
	 */
	private float firstLineIndent;
	
	public void setFirstLineIndent(float value) {
		this.firstLineIndent = value;
	}
	/**
	 * The indent value for the paragraph.
	 */
	private float paragraphIndent;
	
	public void setParagraphIndent(double value) {
		setParagraphIndent((float)value);
	}
	/**
	 * Horizontal scaling of the text.
	 */
	private float textScale;
	/**
	 * Restriction of the output to the layout rectangle.
	 */
	private boolean lineLimit;
	
	public void setLineLimit(boolean value) {
		this.lineLimit = value;
	}
	/**
	 * The behavior of word-wrapping.
	 */
	private PdfWordWrapType wordWrap;
	/**
	 * Value indicating whether the text is laid out right to left.
	 */
	private boolean rightToLeft;

	public void setRightToLeft(boolean value) {
		this.rightToLeft = value;
	}
	/**
	 * Value indicating whether the text should be clipped to the bounds of the layout rectangle.
	 */
	private boolean noClip;

	public void setNoClip(boolean value) {
		this.noClip = value;
	}
	/**
	 * Value indicating whether to trim leading white-spaces for line breaks.
	 */
	private boolean trimLeadingSpaces;

	private void setTrimLeadingSpaces(boolean value) {
		this.trimLeadingSpaces = value;
	}

	public boolean getTrimLeadingSpaces() {
		return this.trimLeadingSpaces;
	}


	private boolean measureTrailingSpaces;

	public void setMeasureTrailingSpaces(boolean value) {
		this.measureTrailingSpaces = value;
	}

	/**
	 * Initializes a new instance of the StringFormat class with the matching layout information.
	 */

	public PdfStringFormat() {
		alignment = PdfTextAlignment.Left;
		lineAlignment = PdfVerticalAlignment.Top;
		subSuperScript = PdfSubSuperScript.None;
		textScale = 100.0f;
		lineLimit = true;
		wordWrap = PdfWordWrapType.Word;
		noClip = false;
		measureTrailingSpaces = false;
	}

	/**
	 * Initializes a new instance of the StringFormat class with the align information.
	 */

	public PdfStringFormat(PdfTextAlignment alignment) {
		this();
		this.alignment = alignment;
	}

	/**
	 * Initializes a new instance of the StringFormat class with formatting rules that use the specified horizontal and vertical alignment parameters.
	 */

	public PdfStringFormat(PdfTextAlignment alignment_horizontal, PdfVerticalAlignment alignment_vertical) {
		this(alignment_horizontal);
		lineAlignment = alignment_vertical;
	}

	/**
	 *	Initializes a new instance of the StringFormat class.
	 */

	public PdfStringFormat(String fontFamily)
	{
		this();
	}

	/**
	 *  Gets value indicating whether to allow drawing outside the bounds of the layout rectangle.
	 */

	public boolean getNoClip() {
		return noClip;
	}

	/**
	 *  Gets the word spacing of the PdfStringFormat.
	 */

	public float getWordSpacing() {
		return wordSpacing;
	}

	/**
	 *  Gets the line spacing value of the PdfStringFormat.
	 */

	public float getLineSpacing() {
		return lineSpacing;
	}

	/**
	 *  Gets a value indicating whether the text is laid out right to left.
	 */

	public boolean getRightToLeft() {
		return rightToLeft;
	}
	
	/**
	 *  Gets horizontal alignment.
	 */

	public PdfTextAlignment getAlignment() {
		return alignment;
	}
	/**
	 *  Sets horizontal alignment.
	 */

	public void setAlignment(PdfTextAlignment value)
	{

		alignment = value;
	}

	/**
	 *  Gets whether we should measure the trailing spaces.
	 */

	public boolean getMeasureTrailingSpaces()
	{
			return measureTrailingSpaces;
	}

	/**
	 *  Sets the scale value of the text.
	 */

	public void setTextScale(float value){
		if ((value <= 0))
		{
			throw new IllegalArgumentException(StoryFragmentReference.decodeString(""));
		}
		textScale = value;
	}

	/**
	 *  Gets value indicating whether the text should be clipped to the bounds of the layout rectangle.
	 */

	public boolean getLineLimit() {
		return lineLimit;
	}

	/**
	 * Returns a clone of this PdfStringFormat object.
	 */

	@Override
	public Object deepClone() {
		return (PdfStringFormat)this.cloneFormat();
	}

	/**
	 *  Gets the amount of indentation applied to the first line of the text.
	 */

	public float getFirstLineIndent() {
		return firstLineIndent;
	}

	/**
	 *  Gets the amount of indentation applied to the left side of the text.
	 */

	public float getParagraphIndent() {
		return paragraphIndent;
	}

	/**
	 *  Gets the behavior of word-wrapping.
	 */

	public PdfWordWrapType getWordWrap() {
		return wordWrap;
	}

	/**
	 * Returns the scale value of the text.
	 */
	
	public float getTextScale() {
		return textScale;
	}

	/**
	 * Sets the amount of indentation applied to the left side of the text.
	 */
	public void setParagraphIndent(float value){
		paragraphIndent = value;
		setFirstLineIndent(value);
	}

	/**
	 * Gets the character spacing.
	 */
	public float getCharacterSpacing() {
		return characterSpacing;
	}

	/**
	 *  Gets how and where text is vertically aligned.
	 */

	public PdfVerticalAlignment getLineAlignment() {
		return lineAlignment;
	}

	/**
	 *  Sets how and where text is vertically aligned.
	 */

	public void setLineAlignment(PdfVerticalAlignment value){
		lineAlignment = value;
	}

	/**
	 * Sets the behavior of word-wrapping.
	 */
	public void setWordWrap(PdfWordWrapType value){
		wordWrap = value;
	}

	/**
	 * Sets the superscript or subscript option.
	 */

	public void setSubSuperScript(PdfSubSuperScript value){
			subSuperScript = value;
	}

	/**
	 * Returns a clone of this PdfStringFormat object.
	 */

	public Object cloneFormat(){
		try {
			return clone();
		} catch (CloneNotSupportedException e) {
			throw new IllegalStateException(e);
		}
	}

	/**
	 * Gets the superscript or subscript option.
	 */

	public PdfSubSuperScript getSubSuperScript(){
			return subSuperScript;
	}

}
