package com.spire.pdf.packages;

/**
 * One capturing group of a regular-expression match: whether it took part in the match, the
 * text it captured and where that text lies in the input.
 */
public class RegexGroup extends RegexBase {
    private final boolean success;
    private final String value;
    private final int start;

    public RegexGroup(boolean success, String value, int start) {
        super(value);
        this.success = success;
        this.value = value;
        this.start = start;
    }

    @Override
    public boolean isSuccess() {
        return this.success;
    }

    /** Whether the group took part in the match. */
    public boolean matches() {
        return this.success;
    }

    @Override
    public String getValue() {
        return this.value;
    }

    @Override
    public int getStart() {
        return this.start;
    }

    @Override
    public int getLength() {
        return this.value.length();
    }

    @Override
    public String toString() {
        return this.value;
    }
}
