package com.spire.pdf.packages;

/**
 * The tokens of a pattern string, as TableParser reads them: blanks are skipped, a one-character
 * operator is its own character code (the codes the parser's token names stand at), and a name, a
 * number, a quoted literal or a two-character operator ("//", "..", "::", "!=", "<=", ">=") is a
 * token whose value is its text (a number's value its Double). The codes of those tokens are
 * hidden with the token names; the code does not fix them, so each takes the first declared code.
 */
public class StringInput implements TokenSource {
    /** The first code a declared (non-character) token has. */
    private static final int FIRST_DECLARED = 257;
    private static final String[] PAIRS = { "//", "..", "::", "!=", "<=", ">=" };

    private final String text;
    private int position;
    private int token;
    private Object value;

    public StringInput(String text) {
        this.text = text;
    }

    @Override
    public boolean advance() {
        while (position < text.length() && Character.isWhitespace(text.charAt(position))) {
            position++;
        }
        if (position >= text.length()) {
            return false;
        }
        char c = text.charAt(position);
        int start = position;
        if (c == '\'' || c == '"') {
            int end = text.indexOf(c, position + 1);
            end = end < 0 ? text.length() : end;
            value = text.substring(position + 1, end);
            position = Math.min(text.length(), end + 1);
            token = FIRST_DECLARED;
            return true;
        }
        if (Character.isDigit(c) || (c == '.' && position + 1 < text.length() && Character.isDigit(text.charAt(position + 1)))) {
            while (position < text.length() && Character.isDigit(text.charAt(position))) {
                position++;
            }
            if (position < text.length() && text.charAt(position) == '.'
                    && !(position + 1 < text.length() && text.charAt(position + 1) == '.')) {
                position++;
                while (position < text.length() && Character.isDigit(text.charAt(position))) {
                    position++;
                }
            }
            value = Double.valueOf(text.substring(start, position));
            token = FIRST_DECLARED;
            return true;
        }
        if (Character.isLetter(c) || c == '_') {
            while (position < text.length() && isNameChar(text.charAt(position))) {
                position++;
            }
            value = text.substring(start, position);
            token = FIRST_DECLARED;
            return true;
        }
        for (String pair : PAIRS) {
            if (text.startsWith(pair, position)) {
                position += pair.length();
                value = pair;
                token = FIRST_DECLARED;
                return true;
            }
        }
        position++;
        value = String.valueOf(c);
        token = c;
        return true;
    }

    private static boolean isNameChar(char c) {
        return Character.isLetterOrDigit(c) || c == '_' || c == '-' || c == '.';
    }

    @Override
    public int token() {
        return token;
    }

    @Override
    public Object value() {
        return value;
    }
}
