package com.spire.pdf.packages;

/**
 * Thrown when an XML document or a transform over it is wrong.
 */
public class XmlException2 extends com.spire.ms.System.Exception {
    public XmlException2() {
        super();
    }

    public XmlException2(SerializationInfo info, StateSnapshot snapshot) {
        super(info.getString("Message"));
    }

    public XmlException2(String message) {
        super(message);
    }

    public XmlException2(String message, Exception inner) {
        super(message, inner);
    }
}
