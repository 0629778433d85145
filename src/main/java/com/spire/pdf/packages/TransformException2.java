/*
 * Exception for transform errors whose constructors forward the message, inner exception or
 * serialization state to XmlException2.
 */
package com.spire.pdf.packages;

public class TransformException2 extends XmlException2 {
    public TransformException2() {
    }

    public TransformException2(SerializationInfo info, StateSnapshot snapshot) {
        super(info, snapshot);
    }

    public TransformException2(String message) {
        super(message);
    }

    public TransformException2(String message, Exception inner) {
        super(message, inner);
    }
}
