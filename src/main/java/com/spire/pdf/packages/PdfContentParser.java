package com.spire.pdf.packages;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Splits a content stream into its operators: each keyword with the operands written before
 * it, every operand kept as the text it was written as (a name with its slash, a string with its
 * delimiters, an array or dictionary whole). An inline image (BI ... ID data EI) becomes one
 * operator "BI" carrying a stream of its entries, under their full names, and data (colour space
 * and filter names stay as written: the image reader's own table knows their abbreviations, and
 * it looks a colour space name up in the resources as its text, slash and all). Comments are skipped.
 */
public class PdfContentParser {
    private final byte[] data;
    private int position;
    private ItemList5 operators;

    public PdfContentParser(byte[] data) {
        this.data = data == null ? new byte[0] : data;
    }

    /** The operators of the content, read once. */
    public ItemList5 parse() {
        if (operators == null) {
            operators = new ItemList5();
            position = 0;
            List<String> operands = new ArrayList<String>();
            String token;
            while ((token = nextToken()) != null) {
                if (isOperand(token)) {
                    operands.add(token);
                } else if ("BI".equals(token)) {
                    operators.add(readInlineImage());
                    operands.clear();
                } else {
                    operators.add(new ContentOperator2(token, operands.toArray(new String[0])));
                    operands.clear();
                }
            }
        }
        return operators;
    }

    public ItemList5 readOperators() {
        return parse();
    }

    public ItemList5 getOperators() {
        return parse();
    }

    public ItemList5 parseTokens() {
        return parse();
    }

    private static boolean isOperand(String token) {
        char c = token.charAt(0);
        return c == '/' || c == '(' || c == '<' || c == '[' || c == '+' || c == '-' || c == '.'
                || (c >= '0' && c <= '9') || "true".equals(token) || "false".equals(token)
                || "null".equals(token);
    }

    /** The next token as text, or null at the end. */
    private String nextToken() {
        skipWhitespaceAndComments();
        if (position >= data.length) {
            return null;
        }
        int start = position;
        int c = data[position] & 0xff;
        switch (c) {
            case '(':
                skipLiteralString();
                break;
            case '<':
                if (position + 1 < data.length && data[position + 1] == '<') {
                    skipBalanced('<', '>');
                } else {
                    skipTo('>');
                }
                break;
            case '[':
                skipBalanced('[', ']');
                break;
            case '/':
                position++;
                skipRegular();
                break;
            case ')':
            case '>':
            case ']':
            case '{':
            case '}':
                position++;
                break;
            default:
                skipRegular();
                break;
        }
        return text(start, position);
    }

    private void skipWhitespaceAndComments() {
        while (position < data.length) {
            int c = data[position] & 0xff;
            if (c == '%') {
                while (position < data.length && data[position] != '\n' && data[position] != '\r') {
                    position++;
                }
            } else if (isWhitespace(c)) {
                position++;
            } else {
                return;
            }
        }
    }

    private void skipRegular() {
        while (position < data.length && !isWhitespace(data[position] & 0xff) && !isDelimiter(data[position] & 0xff)) {
            position++;
        }
    }

    /** Skips a string in parentheses, with its nested parentheses and escapes. */
    private void skipLiteralString() {
        int depth = 0;
        while (position < data.length) {
            int c = data[position++] & 0xff;
            if (c == '\\') {
                position = Math.min(position + 1, data.length);
            } else if (c == '(') {
                depth++;
            } else if (c == ')') {
                if (--depth == 0) {
                    return;
                }
            }
        }
    }

    private void skipTo(char end) {
        while (position < data.length && data[position] != end) {
            position++;
        }
        if (position < data.length) {
            position++;
        }
    }

    /** Skips an array or dictionary with what it holds, strings included. */
    private void skipBalanced(char open, char close) {
        int depth = 0;
        while (position < data.length) {
            int c = data[position] & 0xff;
            if (c == '(') {
                skipLiteralString();
                continue;
            }
            if (c == '%') {
                skipWhitespaceAndComments();
                continue;
            }
            position++;
            if (c == open) {
                depth++;
            } else if (c == close) {
                depth--;
                if (depth == 0) {
                    return;
                }
            }
        }
    }

    /** Reads an inline image after its BI: the entries up to ID, then the data up to EI. */
    private ContentOperator2 readInlineImage() {
        PdfDictionary5 entries = new PdfDictionary5();
        String token;
        while ((token = nextToken()) != null && !"ID".equals(token)) {
            String value = nextToken();
            if (value == null) {
                break;
            }
            if (token.startsWith("/")) {
                String key = fullName(KEYS, token.substring(1));
                entries.setItem(key, "ColorSpace".equals(key) && value.startsWith("/") ? new PdfString(value) : toObject(value));
            }
        }
        if (position < data.length) {
            position++;
        }
        ByteArrayOutputStream image = new ByteArrayOutputStream();
        while (position < data.length) {
            if (isEndOfImage()) {
                break;
            }
            image.write(data[position++]);
        }
        byte[] bytes = image.toByteArray();
        int length = bytes.length;
        // only the white space that EI stands after ends the data: an end-of-line, or one character
        if (length > 1 && bytes[length - 2] == '\r' && bytes[length - 1] == '\n') {
            length -= 2;
        } else if (length > 0 && isWhitespace(bytes[length - 1] & 0xff)) {
            length--;
        }
        byte[] trimmed = new byte[length];
        System.arraycopy(bytes, 0, trimmed, 0, length);
        position = Math.min(data.length, position + 2);
        return new ContentOperator2("BI", new String[0], new PdfStream(entries, trimmed), trimmed);
    }

    /** An inline image's abbreviated keys and their full names, as the image readers look them up (ISO 32000-1 Table 93). */
    private static final String[] KEYS = {"BPC", "BitsPerComponent", "CS", "ColorSpace", "D", "Decode", "DP", "DecodeParms",
            "F", "Filter", "H", "Height", "IM", "ImageMask", "I", "Interpolate", "W", "Width"};

    private static String fullName(String[] names, String name) {
        for (int i = 0; i < names.length; i += 2) {
            if (names[i].equals(name)) {
                return names[i + 1];
            }
        }
        return name;
    }

    /** Whether EI, standing alone, starts here. */
    private boolean isEndOfImage() {
        return data[position] == 'E' && position + 1 < data.length && data[position + 1] == 'I'
                && (position == 0 || isWhitespace(data[position - 1] & 0xff))
                && (position + 2 >= data.length || isWhitespace(data[position + 2] & 0xff)
                || isDelimiter(data[position + 2] & 0xff));
    }

    /** The PDF object an inline image entry's text stands for. */
    private static PdfObject3 toObject(String value) {
        if (value.startsWith("/")) {
            return new PdfName(value.substring(1));
        }
        if ("true".equals(value) || "false".equals(value)) {
            return new PdfBoolean("true".equals(value));
        }
        if (value.startsWith("[")) {
            PdfArray2 array = new PdfArray2();
            PdfContentParser inner = new PdfContentParser(bytes(value.substring(1, value.length() - 1)));
            String item;
            while ((item = inner.nextToken()) != null) {
                array.add(toObject(item));
            }
            return array;
        }
        if (value.startsWith("(")) {
            return new PdfString(PdfString.unescapeLiteral(value.substring(1, value.length() - 1)));
        }
        if (value.startsWith("<<")) {
            PdfDictionary5 dictionary = new PdfDictionary5();
            PdfContentParser inner = new PdfContentParser(bytes(value.substring(2, value.length() - 2)));
            String key;
            String item;
            while ((key = inner.nextToken()) != null && (item = inner.nextToken()) != null) {
                dictionary.setItem(key.substring(1), toObject(item));
            }
            return dictionary;
        }
        if (value.startsWith("<")) {
            return new PdfString(value.substring(1, value.length() - 1), false);
        }
        try {
            if (value.indexOf('.') >= 0) {
                return new PdfNumber2(Float.parseFloat(value));
            }
            return new PdfNumber2(Integer.parseInt(value));
        } catch (NumberFormatException e) {
            return new PdfName(value);
        }
    }

    private static boolean isWhitespace(int c) {
        return c == 0 || c == 9 || c == 10 || c == 12 || c == 13 || c == 32;
    }

    private static boolean isDelimiter(int c) {
        return c == '(' || c == ')' || c == '<' || c == '>' || c == '[' || c == ']'
                || c == '{' || c == '}' || c == '/' || c == '%';
    }

    /** The bytes as text, one character a byte. */
    private String text(int start, int end) {
        char[] chars = new char[end - start];
        for (int i = start; i < end; i++) {
            chars[i - start] = (char) (data[i] & 0xff);
        }
        return new String(chars);
    }

    private static byte[] bytes(String text) {
        byte[] result = new byte[text.length()];
        for (int i = 0; i < result.length; i++) {
            result[i] = (byte) text.charAt(i);
        }
        return result;
    }
}
