package com.spire.pdf.packages;

// Thrown when a cryptographic operator (a key unwrapper, ...) fails; carries its message and cause.
public class OperatorException extends Exception {

    public OperatorException(String message, Throwable cause) {
        super(message, cause);
    }
}
