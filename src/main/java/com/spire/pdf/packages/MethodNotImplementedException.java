package com.spire.pdf.packages;

/**
 * A call to an operation that this class does not carry out.
 */
public class MethodNotImplementedException extends RuntimeException {
    public MethodNotImplementedException() {
        super();
    }
}
