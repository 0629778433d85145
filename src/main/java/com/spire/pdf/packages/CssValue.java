package com.spire.pdf.packages;

public class CssValue extends Content {
	/**
     * Flag indicating if the length or the keyword is used.
     */
    private boolean lengthMode;

    /**
     * The length.
     */
    private CssLength length;
    
    /**
     * The keyword.
     */
    private CssKeyword keyword;

    /**
     * The string, where the value is one (a quoted string or an identifier in a list).
     */
    private String text;

    /**
     * The integer, where the value is one.
     */
    private Integer number;
    
    /**
     * Creates an empty css value object with an initial value.
     */
    public CssValue() {
        super(Token3.empty());
        setKeyword(CssKeyword.INITIAL);
    }

    /**
     * Creates a css value object with a value.
     * @param source the source token, must not be {@code null}
     */
    public CssValue(final Token3 source) {
        super(source);
        if (source.getType() == 189
                || source.getType() == 191
                || source.getType() == 192) {
            setKeyword(CssKeyword.fromCode(source.getType()));
        } else {
            setLength(CssLength.fromLength(new LengthParser(true).parse(source)));
        }
    }

    /**
     * Creates a css value object holding a string.
     * @param text the string
     */
    public CssValue(final String text) {
        super(Token3.empty());
        this.text = text;
    }

    /**
     * Creates a css value object holding an integer.
     * @param number the integer
     */
    public CssValue(final Integer number) {
        super(Token3.empty());
        this.number = number;
    }

    /**
     * Sets the length mode with the specified length.
     * @param length the length
     */
    private void setLength(final CssLength length) {
        lengthMode = true;
        this.length = length;
    }
    
    /**
     * Sets the keyword mode with the value specified.
     * @param keyword the keyword
     */
    private void setKeyword(final CssKeyword keyword) {
        lengthMode = false;
        this.keyword = keyword;
    }
    /**
     * Creates an empty CSSValue.
     * @return the css value
     */
    public static CssValue empty() {
        return new CssValue();
    }
    
    /**
     * Returns the CSSLength.
     * @return the CSSLength.
     */
    public CssLength getLength() {
        return length;
    }
    
    /**
     * Gets the css value as a string representation.
     * @return {@link String}
     */
    @Override
    public String toText() {
        StringBuilder text = new StringBuilder();
            if (this.text != null) {
                text.append(this.text);
            } else if (this.number != null) {
                text.append(this.number.intValue());
            } else if (!isLengthMode()) {
                StrBuilder.appendIfNotNull(text, ServiceLocator.getHandler(TypeUtil.<Class<CssKeyword>>keyOf(CssKeyword.class)).nameOf(getValue()));
            } else {
                StrBuilder.appendObjectTo(text, getLength());
            }
        return text.toString();
    }

    /**
     * Checks if the value is set as length.
     * @return {@code true} when a length is used
     */
    public boolean isLengthMode() {
        return lengthMode;
    }

    /**
     * Return the CSS keyword.
     * @return the CSS keyword
     */
    public CssKeyword getValue() {
        return keyword;
    }
}
