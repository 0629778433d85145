package com.spire.pdf.packages;

// Thrown when an operation is not supported by the object asked (a stream that cannot seek, ...);
// carries its message.
public class NotSupportedException extends UnsupportedOperationException {

    public NotSupportedException(String message) {
        super(message);
    }
}
