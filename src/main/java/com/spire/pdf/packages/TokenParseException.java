package com.spire.pdf.packages;

/**
 * Thrown when a token cannot be parsed as a value; keeps the token.
 */
public class TokenParseException extends com.spire.ms.System.Exception {
    private final Token3 token;

    public TokenParseException(Token3 token) {
        super(String.valueOf(token));
        this.token = token;
    }
}
