/*
 * Exception that carries an integer error code and an optional context object. The code defaults
 * to 16 when a constructor does not set it, and the context stays null unless the widest
 * constructor supplies it.
 */
package com.spire.pdf.packages;

@Marker
public class ParseFailureException extends InvalidStateException {
    /**
     * Initialised here so that constructors taking no code keep 16.
     */
    private int errorCode = 16;
    private SerializableStub context;

    public ParseFailureException() {}

    public ParseFailureException(String message) {
        super(message);
    }

    public ParseFailureException(String message, int errorCode) {
        super(message);
        this.errorCode = errorCode;
    }

    public ParseFailureException(String message, com.spire.ms.System.Exception cause) {
        super(message, cause);
    }

    public ParseFailureException(String message, com.spire.ms.System.Exception cause, int errorCode) {
        super(message, cause);
        this.errorCode = errorCode;
    }

    public ParseFailureException(String message, com.spire.ms.System.Exception cause, int errorCode, SerializableStub context) {
        super(message, cause);
        this.errorCode = errorCode;
        this.context = context;
    }

    public int getErrorCode() {
        return this.errorCode;
    }

    public SerializableStub getContext() {
        return this.context;
    }
}
