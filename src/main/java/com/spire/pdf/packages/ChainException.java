package com.spire.pdf.packages;

/**
 * Thrown when a style value cannot be parsed; its message is the text of the
 * token where parsing stopped.
 */
public class ChainException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    public ChainException(Token3 token) {
        super(token == null ? null : token.getText());
    }

    public ChainException(String message) {
        super(message);
    }
}
