package com.spire.pdf.packages;

/**
 * A piece of text, as a value: its string is what it writes and gives back. The class also holds
 * the way back to hidden strings that other code names; they stay hidden, so the text it is given
 * is handed back as it is.
 */
public class TextSource {
    private final String text;

    public TextSource(String text) {
        this.text = text;
    }

    public String getString() {
        return this.text;
    }

    @Override
    public String toString() {
        return this.text;
    }

    public static String decode(String value) {
        return value;
    }
}
