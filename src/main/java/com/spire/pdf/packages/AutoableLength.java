package com.spire.pdf.packages;

/**
 * Autoable length class.
 *
 */
public class AutoableLength extends Content {
    /**
     * The length value.
     */
    private SizedFont value;

    /**
     * Determines whether the length is set to auto.
     */
    private boolean auto;

    /**
     * Initializes a new instance of the AutoableLength class.
     */
    public AutoableLength() {
        super(Token3.empty());
        this.auto = true;
    }

    /**
     * Initializes a new instance of the AutoableLength class.
     *
     * @param value The value of the length.
     */
    public AutoableLength(Token3 value) {
        super(value);
        if (value.getType() == 97) {
            this.auto = true;
        } else {
            this.value = new LengthParser(false).parse(value);
        }
    }

    /**
     * Generate an auto length.
     *
     * @return Generated auto length.
     */
    public static AutoableLength createAuto() {
        AutoableLength l = new AutoableLength();
        l.auto = true;
        return l;
    }

    /**
     * Gets the length value.
     *
     * @return The current value size.
     */
    public SizedFont getValue() {
        return this.value;
    }

    /**
     * Converts the current length to CSS style.
     *
     * @return The formated CSS style.
     */
    @Override
    public String toCssString() {
        StringBuilder sb = new StringBuilder();
        if (this.isAuto()) {
            StrBuilder.appendIfNotNull(sb, "auto");
        } else {
            StrBuilder.appendFormatTo(sb, "{0}", getValue());
        }
        return sb.toString();
    }

    /**
     * Determines whether the length is set to auto.
     *
     * @return The autoable is auto or not.
     */
    public boolean isAuto() {
        return this.auto;
    }
}
