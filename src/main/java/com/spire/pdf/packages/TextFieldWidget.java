/*
 * Lays out a text form field. The constructors choose single-line or multiline text and shift the
 * position left by 1.75. updateLayout then sizes the box to fit the text's line count and the font
 * size, and moves the owner point to match.
 */
package com.spire.pdf.packages;

public class TextFieldWidget extends AbstractNamedItem {
	private static final int defaultFlags = 0;

	/**
	 * One shared font that every field starts with until setFont replaces it.
	 */
	private static FontSizedMetrics defaultFont = FontFactory.getInstance().createFont("Times New Roman", 12F, 0);

	private String text = "";
	private String multilineText = "";
	private int lineCount;
	private FontSizedMetrics font = defaultFont;
	private Color3 alignment = Color3.DEFAULT;
	private SizeVector size = new SizeVector();
	private boolean multiline;
	private int rotation = 0;

	public static char[] newlineChars = { '\n', '\r' };

	public TextFieldWidget(Point4 position, String name, SizeVector bounds, String text) {
		this(position, name, bounds, false, text, "");
	}

	public TextFieldWidget(Point4 position, String name, SizeVector bounds, String text,
			String multilineText) {
		this(position, name, bounds, true, text, multilineText);
	}

	private TextFieldWidget(Point4 position, String name, SizeVector bounds, boolean multiline, String text,
			String multilineText) {
		// The box is 3.5 wider than the bounds, and moving it left by half of that leaves an equal
		// 1.75 margin on each side.
		super(new Point4(position.getX() - 1.75F, position.getY()), name);

		this.multiline = multiline;
		this.text = text;
		this.multilineText = multilineText;
		// Layout runs once here with the default font, so setFont and later changes do not resize
		// the field.
		updateLayout(bounds);
	}

	private void updateLayout(SizeVector bounds) {
		float f = bounds.getHeight();
		float i = this.font.getFontSize();
		// Counts lines by splitting the shown text on both newline and carriage return characters.
		this.lineCount = StringUtils2.splitOnChars(getDisplayText(), newlineChars).length;

		// The height is the font size times the line count plus 3.5, but never less than the
		// bounds height; with font 12, 2 lines and bounds height 20, it is 27.5.
		float j = i * this.lineCount + 3.5F;
		setSize(new SizeVector(bounds.getWidth() + 3.5F, j > f ? j : f));

		// Moves the owner point by the height minus the bounds height minus 1.75; in the example
		// above it moves by 27.5 - 20 - 1.75 = 5.75.
		setOwner(new Point4(getOwner().getX(), getOwner().getY() + getSize().getHeight() - f - 1.75F));
	}

	/** Where the field stands: the point its base keeps. */
	public Point4 getLocation() {
		return getOwner();
	}

	public String getDisplayText() {
		// Multiline fields show multilineText, and single-line fields show text.
		return this.multiline ? this.multilineText : this.text;
	}

	@Override
	public RectF2 buildNode() {
		return new RectF2(getOwner(), getSize());
	}

	public void setSize(SizeVector size) {
		this.size = size;
	}

	public FontSizedMetrics getFont() {
		return this.font;
	}

	public int getRotation() {
		return this.rotation;
	}

	@Override
	public void accept(ElementVisitor visitor) {
		visitor.visitTextField(this);
	}

	public Color3 getAlignment() {
		return this.alignment;
	}

	public SizeVector getSize() {
		return this.size;
	}

	public boolean isMultiline() {
		return this.multiline;
	}

	public void setRotation(int rotation) {
		this.rotation = rotation;
	}

	public void setFont(FontSizedMetrics font) {
		this.font = font;
	}

	/**
	 * Uses the line count fixed at construction.
	 */
	public boolean hasMultipleLines() {
		return this.lineCount > 1;
	}

	public String getText() {
		return this.text;
	}

	public void setAlignment(Color3 alignment) {
		this.alignment = alignment;
	}

}
