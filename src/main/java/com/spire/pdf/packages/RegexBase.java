package com.spire.pdf.packages;

/**
 * A part of a regular-expression match: whether the pattern matched, the text it matched, where
 * that text starts in the input and how long it is. A subclass reads these from its match.
 */
public abstract class RegexBase {
    protected final String pattern;

    protected RegexBase(String pattern) {
        this(pattern, 0);
    }

    protected RegexBase(String pattern, int options) {
        this.pattern = pattern;
    }

    public abstract boolean isSuccess();

    /** The text matched. */
    public abstract String getValue();

    /** The position in the input where the matched text starts. */
    public abstract int getStart();

    public abstract int getLength();
}
