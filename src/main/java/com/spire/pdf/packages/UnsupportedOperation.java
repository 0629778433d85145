package com.spire.pdf.packages;

/** Thrown when an operation is not supported by the object it is called on. */
public class UnsupportedOperation extends com.spire.ms.System.Exception {

    public UnsupportedOperation() {
        super();
    }

    public UnsupportedOperation(String message) {
        super(message);
    }
}
