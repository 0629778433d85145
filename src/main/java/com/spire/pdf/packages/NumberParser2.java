package com.spire.pdf.packages;

/**
 * Reads the text a style token gives: a quoted string loses its quotes, and an escape (a
 * backslash, then a character or up to six hexadecimal digits and an optional space) stands for
 * the character it names. Writes a text back as a quoted style string.
 */
public class NumberParser2 {

    /** The text of the token; null where the token holds none. */
    public String parse(Token3 token) {
        if (token == null || token.getText() == null) {
            return null;
        }
        String text = token.getText();
        if (text.length() >= 2) {
            char first = text.charAt(0);
            if ((first == '"' || first == '\'') && text.charAt(text.length() - 1) == first) {
                text = text.substring(1, text.length() - 1);
            }
        }
        return unescape(text);
    }

    /** Reads the text of the token into result[0]; false where the token holds none. */
    public boolean tryParse(Token3 token, String[] result) {
        result[0] = parse(token);
        return result[0] != null;
    }

    public boolean parse(Token3 token, String[] result) {
        return tryParse(token, result);
    }

    public boolean Parse(Token3 token, String[] result) {
        return tryParse(token, result);
    }

    /** The text as a quoted style string, its quotes, backslashes and line breaks escaped. */
    public String format(String value) {
        StringBuilder out = new StringBuilder("\"");
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            if (c == '"' || c == '\\') {
                out.append('\\').append(c);
            } else if (c == '\n' || c == '\r' || c == '\f') {
                out.append('\\').append(Integer.toHexString(c)).append(' ');
            } else {
                out.append(c);
            }
        }
        return out.append('"').toString();
    }

    private static String unescape(String text) {
        if (text.indexOf('\\') < 0) {
            return text;
        }
        StringBuilder out = new StringBuilder(text.length());
        int i = 0;
        while (i < text.length()) {
            char c = text.charAt(i++);
            if (c != '\\' || i >= text.length()) {
                out.append(c);
                continue;
            }
            int start = i;
            while (i < text.length() && i - start < 6 && Character.digit(text.charAt(i), 16) >= 0) {
                i++;
            }
            if (i > start) {
                int code = Integer.parseInt(text.substring(start, i), 16);
                boolean valid = code != 0 && code <= Character.MAX_CODE_POINT
                        && (code < Character.MIN_SURROGATE || code > Character.MAX_SURROGATE);
                out.appendCodePoint(valid ? code : 0xFFFD);
                if (i < text.length() && text.charAt(i) == ' ') {
                    i++;
                }
            } else if (text.charAt(i) == '\n') {
                i++;
            } else {
                out.append(text.charAt(i++));
            }
        }
        return out.toString();
    }
}
