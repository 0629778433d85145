package com.spire.pdf.packages;

/**
 * Reads the tokens of a PostScript calculator program: whole numbers, real numbers and names
 * (operators, and the braces that open and close a block, which stand as names of their own).
 * White space and comments (from '%' to the end of the line) are skipped.
 */
public class ObjectLexer implements ContentStreamReader {

    /** The kinds of token. */
    public enum Kind {
        Name, INTEGER, REAL
    }

    private final SegmentedByteBuffer source;
    private final int length;
    private int position;
    private Kind type;
    private String name;
    private int integer;
    private double real;

    public ObjectLexer(SegmentedByteBuffer source) {
        this.source = source;
        this.length = (int) source.getCurrentLength();
    }

    /** Reads the next token; false at the end of the program. */
    @Override
    public boolean next() {
        skipSpaceAndComments();
        if (this.position >= this.length) {
            return false;
        }
        char c = charAt(this.position);
        if (c == '{' || c == '}') {
            this.position++;
            setName(String.valueOf(c));
            return true;
        }
        int start = this.position;
        while (this.position < this.length && !isDelimiter(charAt(this.position))) {
            this.position++;
        }
        if (this.position == start) {
            // a delimiter no token starts with: take it alone as a name
            this.position++;
        }
        String text = text(start, this.position);
        if (!readNumber(text)) {
            setName(text);
        }
        return true;
    }

    public Kind getType() {
        return this.type;
    }

    public String getName() {
        return this.name;
    }

    public int getInteger() {
        return this.integer;
    }

    public double getReal() {
        return this.real;
    }

    private void setName(String text) {
        this.type = Kind.Name;
        this.name = text;
    }

    private boolean readNumber(String text) {
        try {
            if (text.indexOf('.') < 0 && text.indexOf('e') < 0 && text.indexOf('E') < 0) {
                this.integer = Integer.parseInt(text.startsWith("+") ? text.substring(1) : text);
                this.type = Kind.INTEGER;
            } else {
                this.real = Double.parseDouble(text);
                this.type = Kind.REAL;
            }
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    private void skipSpaceAndComments() {
        while (this.position < this.length) {
            char c = charAt(this.position);
            if (c == '%') {
                while (this.position < this.length && charAt(this.position) != '\n' && charAt(this.position) != '\r') {
                    this.position++;
                }
            } else if (isWhiteSpace(c)) {
                this.position++;
            } else {
                return;
            }
        }
    }

    private char charAt(int index) {
        return (char) (this.source.getByte(index) & 0xFF);
    }

    private String text(int start, int end) {
        StringBuilder sb = new StringBuilder(end - start);
        for (int i = start; i < end; i++) {
            sb.append(charAt(i));
        }
        return sb.toString();
    }

    private static boolean isWhiteSpace(char c) {
        return c == ' ' || c == '\t' || c == '\r' || c == '\n' || c == '\f' || c == 0;
    }

    private static boolean isDelimiter(char c) {
        return isWhiteSpace(c) || c == '{' || c == '}' || c == '%' || c == '(' || c == ')' || c == '<'
                || c == '>' || c == '[' || c == ']' || c == '/';
    }
}
