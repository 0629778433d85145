package com.spire.pdf.packages;

/**
 * Thrown when a font cannot be found or read.
 */
public class FontException extends RuntimeException {

    public FontException() {
        super();
    }

    /** An exception read back from serialized data: its message is stored under "Message". */
    public FontException(SerializationInfo info, TaggedValue4 context) {
        super(info.getString("Message"));
    }

    public FontException(String message) {
        super(message);
    }

    public FontException(String message, Throwable cause) {
        super(message, cause);
    }
}
