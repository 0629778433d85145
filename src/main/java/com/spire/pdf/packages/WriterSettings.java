package com.spire.pdf.packages;

public final class WriterSettings implements Cloneable  {
	private boolean autoFormat;
	private boolean strictMode;
	private int lineWidth;
	private CodePageEncoding handler;
	private boolean compact;
	private String indent;
	private String newline;
	private boolean trimmed;
	private int maxDepth;
	private boolean flatten;
	private int precision;

	/**
	 * Current indentation level; not changed by resetDefaults().
	 */
	private int indentLevel;

	/**
	 * Initializes a new instance of the WriterSettings with default values.
	 */
	public WriterSettings(){
		resetDefaults();
	}

	/**
	 * Decodes a string encoded with alternating XOR keys.
	 */
	public static String decrypt(Object encoded) {
		String text = (String) encoded;
		int length = text.length();
		char[] chars = new char[length];
		int index = length - 1;
		while (index >= 0) {
			char last = text.charAt(index);
			int previous = index - 1;
			chars[index] = (char) (last ^ 0x3a);
			if (previous < 0) {
				break;
			}
			index = previous - 1;
			chars[previous] = (char) (text.charAt(previous) ^ 0x32);
		}
		return new String(chars);
	}

	/**
	 * Gets or sets whether strict mode is enabled.
	 */
	public boolean isStrictMode() {
		return strictMode;
	}

	public void setStrictMode(boolean strictMode) {
		this.strictMode = strictMode;
	}

	/**
	 * Restores the default values of all options.
	 */
	public void resetDefaults() {
		autoFormat = true;
		strictMode = false;
		lineWidth = 2;
		handler = CodePageEncoding.utf8Bom();
		compact = false;
		indent = "  ";
		newline = SystemEnvironment.lineSeparator;
		trimmed = false;
		maxDepth = 2;
		flatten = false;
		precision = 3;
	}

	/**
	 * Gets or sets whether automatic formatting is enabled.
	 */
	public boolean isAutoFormat() {
		return autoFormat;
	}

	public void setAutoFormat(boolean autoFormat) {
		this.autoFormat = autoFormat;
	}

	/**
	 * Gets or sets the line width.
	 */
	public int getLineWidth() {
		return lineWidth;
	}

	public void setLineWidth(int lineWidth) {
		this.lineWidth = lineWidth;
	}


	/**
	 * Gets the encoding used when the writer emits textual content.
	 */
	public CodePageEncoding getHandler() {
		return this.handler;
	}

	/**
	 * Clones all of the options from this instance into a new instance.
	 *
	 * @return A copy of the current options or settings.
	 */
	public WriterSettings copy(){
		return (WriterSettings)cloneSettings();
	}

	/**
	 * Sets any options from other that are set to on into this instance,
	 * and copies the line width if it is not set in this instance.
	 *
	 * @param other The other options to copy from.
	 */
	public void mergeFrom(WriterSettings other){
		setStrictMode(isStrictMode() | other.isStrictMode());
		setFlatten(isFlatten() | other.isFlatten());

		if (getLineWidth() == 0){
			setLineWidth(other.getLineWidth());
		}
	}

	/**
	 * Gets or sets a value indicating whether compact mode is enabled.
	 */
	public boolean isCompact() {
		return compact;
	}

	public void setCompact(boolean compact) {
		this.compact = compact;
	}

	/**
	 * Gets or sets a value indicating whether whitespace is removed.
	 */
	public boolean isTrimmed() {
		return trimmed;
	}

	public void setTrimmed(boolean trimmed) {
		this.trimmed = trimmed;
	}

	/**
	 * Gets or sets the indent string used for formatting.
	 */
	public String getIndent() {
		return indent;
	}

	public void setIndent(String indent) {
		this.indent = indent;
	}

	/**
	 * Gets or sets the line terminator string.
	 *
	 */
	public String getNewline() {
		return newline;
	}

	public void setNewline(String value) {
		if (value == null)
			throw new NullValueException("value");

		newline = value;
	}

	/**
	 * Gets or sets a value indicating whether output is flattened.
	 */
	public boolean isFlatten() {
		return flatten;
	}

	public void setFlatten(boolean flatten) {
		this.flatten = flatten;
	}

	/**
	 * The precision to apply to decimal numbers.
	 */
	public int getPrecision() {
		return precision;
	}

	public int getMaxDepth() {
		return maxDepth;
	}

	public void setMaxDepth(int maxDepth) {
		this.maxDepth = maxDepth;
	}

	public int getIndentLevel() {
		return indentLevel;
	}

	public void setIndentLevel(int indentLevel) {
		this.indentLevel = indentLevel;
	}


	public Object cloneSettings() {
		try {
			return clone();
		} catch (CloneNotSupportedException e) {
			throw new IllegalStateException(e);
		}
	}

	public void setHandler(CodePageEncoding handler) {
		this.handler = handler;
	}

    /** A hidden string stays hidden: the text is returned as it is. */
    public static String decodeString(String text) {
        return text;
    }
}
