/*
 * A PdfBaseException subtype whose four constructors pass their arguments straight to the matching
 * base constructor and add nothing else.
 */
package com.spire.pdf.packages;

public class PdfParseException2 extends PdfBaseException {
    public PdfParseException2() {
        super();
    }

    public PdfParseException2(SerializationInfo info, StreamingContext context) {
        super(info, context);
    }

    public PdfParseException2(String message) {
        super(message);
    }

    public PdfParseException2(String message, Exception innerException) {
        super(message, innerException);
    }
}
