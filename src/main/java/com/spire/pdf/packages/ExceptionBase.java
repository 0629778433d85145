package com.spire.pdf.packages;

/** The base of the library's own exceptions: a message and, where there is one, its cause. */
public class ExceptionBase extends RuntimeException {

    public ExceptionBase() {
    }

    /** An exception read back from its serialized form: its message. */
    public ExceptionBase(SerializationInfo info, TaggedValue4 context) {
        super(info.hasEntry("Message") ? info.getString("Message") : null);
    }

    public ExceptionBase(String message) {
        super(message);
    }

    public ExceptionBase(String message, Throwable cause) {
        super(message, cause);
    }
}
