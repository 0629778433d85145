package com.spire.pdf.packages;

/**
 * A token of a style sheet that the parser could not use where it stood; the
 * parse goes on and keeps it among the unknown tokens of its result.
 */
public class UnknownToken {
    private final Token3 token;

    public UnknownToken(Token3 token) {
        this.token = token;
    }

    @Override
    public String toString() {
        return this.token == null ? "" : this.token.toText();
    }
}
