package com.spire.pdf.packages;

/**
 * Reads the tokens of a Type 1 font program (PostScript): names (with their leading slash),
 * numbers and other words, brackets and braces one at a time, strings whole; and the
 * encrypted binary of subroutines and glyph programs, which the font decrypts.
 */
public class PostScriptTokenizer {
    private final Type1Font font;
    private final byte[] data;
    private int position;

    public PostScriptTokenizer(Type1Font font, byte[] data, int position) {
        this.font = font;
        this.data = data;
        this.position = position;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    private static boolean isWhitespace(int c) {
        return c == ' ' || c == '\t' || c == '\r' || c == '\n' || c == '\f' || c == 0;
    }

    private static boolean isDelimiter(int c) {
        return c == '(' || c == ')' || c == '<' || c == '>' || c == '[' || c == ']'
                || c == '{' || c == '}' || c == '/' || c == '%';
    }

    private void skipSpaceAndComments() {
        while (position < data.length) {
            int c = data[position] & 0xff;
            if (isWhitespace(c)) {
                position++;
            } else if (c == '%') {
                while (position < data.length && data[position] != '\n' && data[position] != '\r') {
                    position++;
                }
            } else {
                return;
            }
        }
    }

    /** The next token, or an empty string at the end; the position is left just after it. */
    public String readToken() {
        skipSpaceAndComments();
        if (position >= data.length) {
            return "";
        }
        int start = position;
        int c = data[position] & 0xff;
        if (c == '[' || c == ']' || c == '{' || c == '}') {
            position++;
        } else if (c == '(') {
            int depth = 0;
            while (position < data.length) {
                int d = data[position++] & 0xff;
                if (d == '\\') {
                    position++;
                } else if (d == '(') {
                    depth++;
                } else if (d == ')' && --depth == 0) {
                    break;
                }
            }
        } else if (c == '<' || c == '>') {
            position++;
            if (position < data.length && data[position] == c) {
                position++;
            } else if (c == '<') {
                while (position < data.length && data[position] != '>') {
                    position++;
                }
                position = Math.min(position + 1, data.length);
            }
        } else {
            position++;
            while (position < data.length) {
                int d = data[position] & 0xff;
                if (isWhitespace(d) || isDelimiter(d)) {
                    break;
                }
                position++;
            }
        }
        return new String(data, start, Math.min(position, data.length) - start, java.nio.charset.StandardCharsets.ISO_8859_1);
    }

    /** The next count numbers, skipping the brackets or braces around them. */
    public float[] readFloatArray(int count) {
        float[] values = new float[count];
        int read = 0;
        boolean bracketed = false;
        while (read < count) {
            String token = readToken();
            if (token.isEmpty()) {
                break;
            }
            if (token.equals("[") || token.equals("{")) {
                bracketed = true;
                continue;
            }
            values[read++] = Float.parseFloat(token);
        }
        if (bracketed) {
            int mark = position;
            String close = readToken();
            if (!close.equals("]") && !close.equals("}")) {
                position = mark;
            }
        }
        return values;
    }

    /**
     * The next length bytes of encrypted binary, decrypted with the given key and with the
     * first skip bytes (the random lead-in) dropped; the position moves past them.
     */
    public byte[] readBytes(int length, int key, int skip) {
        int end = Math.min(position + length, data.length);
        byte[] result = font.decrypt(data, position, end, key, skip);
        position = end;
        return result;
    }
}
