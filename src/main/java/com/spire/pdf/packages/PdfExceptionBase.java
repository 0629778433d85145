package com.spire.pdf.packages;

/**
 * The base of the library's errors: a message and, where one caused it, the cause.
 */
public class PdfExceptionBase extends ExceptionBase {

    public PdfExceptionBase() {
        super();
    }

    /** An exception read back from its serialized form: its message. */
    public PdfExceptionBase(SerializationInfo info, TaggedValue4 context) {
        super(info, context);
    }

    public PdfExceptionBase(String message) {
        super(message);
    }

    public PdfExceptionBase(String message, Throwable cause) {
        super(message, cause);
    }
}
