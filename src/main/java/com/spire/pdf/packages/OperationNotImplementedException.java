package com.spire.pdf.packages;

/**
 * A call to an operation that this encoder does not carry out.
 */
public class OperationNotImplementedException extends RuntimeException {
    public OperationNotImplementedException() {
        super();
    }
}
