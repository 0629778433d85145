/*
 * An ExceptionBase subtype whose four constructors pass the message, cause or serialization data
 * straight to the base class.
 */
package com.spire.pdf.packages;

public class ProcessingException2 extends ExceptionBase {
    public ProcessingException2() {
    }

    public ProcessingException2(SerializationInfo info, TaggedValue4 context) {
        super(info, context);
    }

    public ProcessingException2(String message) {
        super(message);
    }

    public ProcessingException2(String message, Exception innerException) {
        super(message, innerException);
    }
}
