package com.spire.pdf.packages;

/**
 * A token of a style sheet's syntax tree: the kind it stands for and the
 * source token it was read from.
 */
public class TokenBase {
    private final Token3 token;

    public TokenBase(TokenKind kind, Token3 token) {
        this.token = token;
    }
}
