package com.spire.pdf.packages;

/**
 * A colour transform that does not take the colour space that the one before it gives.
 */
public class OrderViolationException extends RuntimeException {
    public OrderViolationException() {
        super();
    }
}
