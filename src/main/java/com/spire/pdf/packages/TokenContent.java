package com.spire.pdf.packages;

/**
 * A style value that is one token, kept as the token it was written as.
 */
public class TokenContent extends Content {
    private final Token value;

    public TokenContent(Token3 token) {
        super(token);
        this.value = new Token(token);
    }

    /** The value of a property that was not written: the empty token. */
    public static TokenContent createEmpty() {
        return new TokenContent(Token3.empty());
    }

    public Token getValue() {
        return this.value;
    }
}
