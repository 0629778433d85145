/*
 * Exception-style class whose three constructors pass nothing, serialization info with a context,
 * or a message on to ExceptionBase.
 */
package com.spire.pdf.packages;

public class PdfElementBase extends ExceptionBase {

    public PdfElementBase() {

    }

    public PdfElementBase(SerializationInfo info, TaggedValue4 context) {
        super(info, context);
    }

    public PdfElementBase(String name) {
        super(name);
    }
}
