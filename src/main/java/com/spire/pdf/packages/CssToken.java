package com.spire.pdf.packages;

/**
 * One token of a style sheet: its text, its kind (the token or keyword code
 * the parsers switch on) and where in the source it stands.
 */
public class CssToken {

    private static final CssToken EMPTY = new CssToken("", 0, null);

    private final String text;
    private final int kind;
    private final SourcePosition details;

    public CssToken(String text, int kind, SourcePosition details) {
        this.text = text;
        this.kind = kind;
        this.details = details;
    }

    /** The token's kind: the code of its token type or keyword. */
    public int getKind() {
        return this.kind;
    }

    public int getType() {
        return this.kind;
    }

    /** The token's text as the source wrote it. */
    public String getText() {
        return this.text;
    }

    public String getValue() {
        return this.text;
    }

    public String getName() {
        return this.text;
    }

    public int getLength() {
        return this.text.length();
    }

    @Override
    public String toString() {
        return this.text;
    }
}
