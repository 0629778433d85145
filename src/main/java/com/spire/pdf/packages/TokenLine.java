package com.spire.pdf.packages;

/**
 * One entry of a line list read from tokens: the value its token gives, the text shown for it
 * (the formatted value, or the text that follows it), and whether it came from the alternate
 * token kind.
 */
public class TokenLine {

    private String value;
    private String text;
    private boolean alternate;

    public static String valueOf(TokenLine line) {
        return line.value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setAlternate(boolean alternate) {
        this.alternate = alternate;
    }

    @Override
    public String toString() {
        return this.text;
    }
}
