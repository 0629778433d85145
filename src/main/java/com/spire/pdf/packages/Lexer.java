package com.spire.pdf.packages;

import java.io.IOException;
import java.io.InputStream;

/**
 * Splits the bytes of a PDF file into the tokens the object parser reads, from where its source
 * stands, one token at a time. It keeps no buffer of its own: after a token the source stands just
 * past it, so the parser can read a stream's raw bytes, or move the source and reset, in between.
 * <p>
 * The tokens: "&lt;&lt;" DICT_START and "&gt;&gt;" SKIP_TOKEN (the end of a dictionary), "[" ARRAY_START
 * and "]" ARRAY_END, "(" LITERAL_START, whose body the parser then reads with {@link #readLiteral()},
 * "&lt;" HEX_START, after which a
 * hexadecimal string gives its runs of digits as STRING (which the parser reads as hex; it keeps
 * HEX_DIGITS and HEX_ESCAPE text as it is), an escaped character "\c" as HEX_ESCAPE and its
 * closing "&gt;" as HEX_END; a name "/..." Name, an integer INTEGER and a real
 * REAL, "true" and "false" BOOLEAN, "null" NULL, "R" Reference, "obj", "endobj", "stream",
 * "endstream", "trailer" and "xref" their keywords, "startxref" LONG_INTEGER, a cross-reference
 * entry's type "n" or "f" CHARACTER, the end of the source EOF, and anything else Unknown.
 * Comments are skipped.
 */
public class Lexer {
    private final PdfTokenizer source;
    private String tokenText = "";
    private boolean inHexString;
    private boolean lookahead;

    public Lexer(PdfTokenizer source) {
        this.source = source;
    }

    /** The text of the token read last. */
    public String getTokenText() {
        return tokenText;
    }

    /** Where the source stands: just past the token read last. */
    public int getPosition() {
        return (int) source.getPosition();
    }

    /**
     * Whether a token was read ahead that the parser has not yet taken; the parser takes it
     * instead of reading the next one.
     */
    public boolean hasLookahead() {
        return lookahead;
    }

    public void setLookahead(boolean lookahead) {
        this.lookahead = lookahead;
    }

    /** Forgets the state of the token read last, as after the source was moved. */
    public void reset() {
        tokenText = "";
        inHexString = false;
        lookahead = false;
    }

    /** Skips spaces, tabs, form feeds and nulls, not line ends. */
    public void skipWhiteSpace() {
        int c;
        do {
            c = read();
        } while (c == ' ' || c == '\t' || c == '\f' || c == 0);
        unread(c);
    }

    /** Skips one line end: CR LF, LF or CR. */
    public void skipLineEnd() {
        int c = read();
        if (c == '\r') {
            c = read();
            if (c != '\n') {
                unread(c);
            }
        } else if (c != '\n') {
            unread(c);
        }
    }

    /** Makes the source stand where the lexer does; the lexer reads the source directly, so it does. */
    public void syncStreamPosition() {
        source.setPosition(source.getPosition());
    }

    /** The next count bytes of the source, as they are. */
    public byte[] readBytes(int count) {
        byte[] bytes = new byte[count];
        InputStream in = source.getStream();
        int total = 0;
        try {
            while (total < count) {
                int n = in.read(bytes, total, count - total);
                if (n <= 0) {
                    break;
                }
                total += n;
            }
        } catch (IOException e) {
            throw new PdfParseException("Invalid/Unknown/Unsupported format");
        }
        if (total < count) {
            byte[] shorter = new byte[total];
            System.arraycopy(bytes, 0, shorter, 0, total);
            return shorter;
        }
        return bytes;
    }

    /**
     * The body of a literal string whose opening parenthesis was read: up to the parenthesis that
     * balances it, escapes kept as they stand, without the closing parenthesis.
     */
    public StringBuilder readLiteral() {
        StringBuilder text = new StringBuilder();
        int depth = 1;
        int c;
        while ((c = read()) >= 0) {
            if (c == '\\') {
                text.append((char) c);
                c = read();
                if (c < 0) {
                    break;
                }
                text.append((char) c);
                continue;
            }
            if (c == '(') {
                depth++;
            } else if (c == ')' && --depth == 0) {
                break;
            }
            text.append((char) c);
        }
        tokenText = text.toString();
        return text;
    }

    /** Reads the next token and gives its type; its text is then {@link #getTokenText()}. */
    public TokenType nextToken() {
        lookahead = false;
        if (inHexString) {
            return nextHexToken();
        }
        int c = skipSpaceAndComments();
        if (c < 0) {
            tokenText = "";
            return TokenType.EOF;
        }
        StringBuilder text = new StringBuilder();
        text.append((char) c);
        switch (c) {
            case '[':
                tokenText = "[";
                return TokenType.ARRAY_START;
            case ']':
                tokenText = "]";
                return TokenType.ARRAY_END;
            case '<': {
                int next = read();
                if (next == '<') {
                    tokenText = "<<";
                    return TokenType.DICT_START;
                }
                unread(next);
                tokenText = "<";
                inHexString = true;
                return TokenType.HEX_START;
            }
            case '>': {
                int next = read();
                if (next == '>') {
                    tokenText = ">>";
                    return TokenType.SKIP_TOKEN;
                }
                unread(next);
                tokenText = ">";
                return TokenType.Unknown;
            }
            case '(':
                tokenText = "(";
                return TokenType.LITERAL_START;
            case '/':
                for (c = read(); c >= 0 && !isWhitespace(c) && !isDelimiter(c); c = read()) {
                    text.append((char) c);
                }
                unread(c);
                tokenText = text.toString();
                return TokenType.Name;
            case ')':
            case '{':
            case '}':
                tokenText = text.toString();
                return TokenType.Unknown;
            default:
                for (c = read(); c >= 0 && !isWhitespace(c) && !isDelimiter(c); c = read()) {
                    text.append((char) c);
                }
                unread(c);
                tokenText = text.toString();
                return classify(tokenText);
        }
    }

    private TokenType nextHexToken() {
        int c;
        do {
            c = read();
        } while (c >= 0 && isWhitespace(c));
        if (c < 0) {
            inHexString = false;
            tokenText = "";
            return TokenType.EOF;
        }
        if (c == '>') {
            inHexString = false;
            tokenText = ">";
            return TokenType.HEX_END;
        }
        if (c == '\\') {
            int next = read();
            tokenText = next < 0 ? "\\" : "\\" + (char) next;
            return TokenType.HEX_ESCAPE;
        }
        if (isHexDigit(c)) {
            StringBuilder digits = new StringBuilder();
            while (c >= 0 && (isHexDigit(c) || isWhitespace(c))) {
                if (!isWhitespace(c)) {
                    digits.append((char) c);
                }
                c = read();
            }
            unread(c);
            tokenText = digits.toString();
            return TokenType.STRING;
        }
        tokenText = String.valueOf((char) c);
        return TokenType.Unknown;
    }

    private static TokenType classify(String text) {
        if ("true".equals(text) || "false".equals(text)) {
            return TokenType.BOOLEAN;
        }
        if ("null".equals(text)) {
            return TokenType.NULL;
        }
        if ("R".equals(text)) {
            return TokenType.Reference;
        }
        if ("obj".equals(text)) {
            return TokenType.KEYWORD_OBJ;
        }
        if ("endobj".equals(text)) {
            return TokenType.KEYWORD_ENDOBJ;
        }
        if ("stream".equals(text)) {
            return TokenType.KEYWORD_STREAM;
        }
        if ("endstream".equals(text)) {
            return TokenType.KEYWORD_ENDSTREAM;
        }
        if ("trailer".equals(text)) {
            return TokenType.KEYWORD_TRAILER;
        }
        if ("xref".equals(text)) {
            return TokenType.KEYWORD_XREF;
        }
        if ("startxref".equals(text)) {
            return TokenType.LONG_INTEGER;
        }
        if ("n".equals(text) || "f".equals(text)) {
            return TokenType.CHARACTER;
        }
        if (isInteger(text)) {
            return TokenType.INTEGER;
        }
        if (isReal(text)) {
            return TokenType.REAL;
        }
        return TokenType.Unknown;
    }

    private static boolean isInteger(String text) {
        int start = text.charAt(0) == '+' || text.charAt(0) == '-' ? 1 : 0;
        if (start == text.length()) {
            return false;
        }
        for (int i = start; i < text.length(); i++) {
            if (!Character.isDigit(text.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    private static boolean isReal(String text) {
        int start = text.charAt(0) == '+' || text.charAt(0) == '-' ? 1 : 0;
        boolean digit = false;
        boolean point = false;
        for (int i = start; i < text.length(); i++) {
            char ch = text.charAt(i);
            if (ch == '.') {
                if (point) {
                    return false;
                }
                point = true;
            } else if (Character.isDigit(ch)) {
                digit = true;
            } else {
                return false;
            }
        }
        return digit;
    }

    /** Skips white space and comments; gives the first character after them, -1 at the end. */
    private int skipSpaceAndComments() {
        int c = read();
        while (true) {
            while (c >= 0 && isWhitespace(c)) {
                c = read();
            }
            if (c != '%') {
                return c;
            }
            while (c >= 0 && c != '\n' && c != '\r') {
                c = read();
            }
        }
    }

    private final byte[] one = new byte[1];

    private int read() {
        try {
            return source.getStream().read(one, 0, 1) <= 0 ? -1 : one[0] & 0xff;
        } catch (IOException e) {
            return -1;
        }
    }

    private void unread(int c) {
        if (c >= 0) {
            source.setPosition(source.getPosition() - 1);
        }
    }

    private static boolean isWhitespace(int c) {
        return c == ' ' || c == '\t' || c == '\r' || c == '\n' || c == '\f' || c == 0;
    }

    private static boolean isDelimiter(int c) {
        return c == '(' || c == ')' || c == '<' || c == '>' || c == '[' || c == ']' || c == '{' || c == '}'
                || c == '/' || c == '%';
    }

    private static boolean isHexDigit(int c) {
        return (c >= '0' && c <= '9') || (c >= 'a' && c <= 'f') || (c >= 'A' && c <= 'F');
    }
}
