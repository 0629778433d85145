package com.spire.pdf.packages;

/**
 * Thrown when a style token is not a value the property accepts; carries that
 * token.
 */
public class ColorTokenException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    private final Token3 wrapped;

    public ColorTokenException(Token3 wrapped) {
        super(wrapped == null ? null : wrapped.getText());
        this.wrapped = wrapped;
    }

    public Token3 getWrapped() {
        return this.wrapped;
    }
}
