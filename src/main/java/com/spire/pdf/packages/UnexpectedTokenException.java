package com.spire.pdf.packages;

/**
 * Thrown when the parser meets a token that its grammar does not allow there.
 */
public class UnexpectedTokenException extends com.spire.ms.System.Exception {
    public UnexpectedTokenException() {
        super();
    }
}
