package com.spire.pdf.packages;

/**
 * The base of the errors found while parsing values.
 */
public class PdfBaseException extends RuntimeException {

    public PdfBaseException() {
        super();
    }

    /** An exception read back from its serialized form: its message. */
    public PdfBaseException(SerializationInfo info, StreamingContext context) {
        super(info.hasEntry("Message") ? info.getString("Message") : null);
    }

    public PdfBaseException(String message) {
        super(message);
    }

    public PdfBaseException(String message, Throwable cause) {
        super(message, cause);
    }
}
