package com.spire.pdf.packages;

/**
 * A GUID given as text (with or without dashes, braces or parentheses), and
 * written out again in one of the GUID formats: "N" the 32 hex digits alone,
 * "B" in braces, "P" in parentheses, else ("D") in dashed groups of 8-4-4-4-12.
 */
public class StringSource {
    private final String digits;

    public StringSource(String text) {
        StringBuilder sb = new StringBuilder(32);
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (Character.digit(c, 16) >= 0) {
                sb.append(Character.toLowerCase(c));
            } else if ("-{}()".indexOf(c) < 0 && !Character.isWhitespace(c)) {
                throw new IllegalArgumentException(text);
            }
        }
        if (sb.length() != 32) {
            throw new IllegalArgumentException(text);
        }
        this.digits = sb.toString();
    }

    /** The GUID in the given format. */
    public String normalize(String format) {
        String f = format == null ? "" : format.toUpperCase();
        if (f.equals("N")) {
            return digits;
        }
        String dashed = digits.substring(0, 8) + '-' + digits.substring(8, 12) + '-' + digits.substring(12, 16) + '-'
                + digits.substring(16, 20) + '-' + digits.substring(20);
        if (f.equals("B")) {
            return '{' + dashed + '}';
        }
        if (f.equals("P")) {
            return '(' + dashed + ')';
        }
        return dashed;
    }
}
