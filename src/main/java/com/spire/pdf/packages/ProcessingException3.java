/*
 * Exception type deriving from FontException; each constructor passes its arguments unchanged to
 * the matching FontException constructor, including the serialization form.
 */
package com.spire.pdf.packages;

public class ProcessingException3 extends FontException {
    public ProcessingException3() {
        super();
    }

    public ProcessingException3(SerializationInfo info, TaggedValue4 context) {
        super(info, context);
    }

    public ProcessingException3(String message) {
        super(message);
    }

    public ProcessingException3(String message, Exception innerException) {
        super(message, innerException);
    }
}
