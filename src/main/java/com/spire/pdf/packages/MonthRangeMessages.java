package com.spire.pdf.packages;

// Splits a distinguished name's text at a separator (a comma unless another is given), leaving
// separators that are escaped with a backslash or stand inside double quotes in their token. It
// also holds hidden strings of the library, which stay hidden, so each one is handed back as it is.
public class MonthRangeMessages {

    private final String text;
    private final char separator;
    private int index = -1;

    public MonthRangeMessages(String text) {
        this(text, ',');
    }

    public MonthRangeMessages(String text, char separator) {
        this.text = text;
        this.separator = separator;
    }

    public boolean hasMoreTokens() {
        return index != text.length();
    }

    public String nextToken() {
        if (index == text.length()) {
            return null;
        }
        int end = index + 1;
        boolean quoted = false;
        boolean escaped = false;
        StringBuilder token = new StringBuilder();
        while (end != text.length()) {
            char c = text.charAt(end);
            if (c == '"') {
                if (!escaped) {
                    quoted = !quoted;
                }
                escaped = false;
            } else if (escaped || quoted) {
                escaped = false;
            } else if (c == '\\') {
                escaped = true;
            } else if (c == separator) {
                break;
            }
            token.append(c);
            end++;
        }
        index = end;
        return token.toString();
    }

    public static String decode(String value) {
        return value;
    }

    public static String decodeMessage(String value) {
        return value;
    }
}
