/*
 * Exception type whose four constructors each pass their arguments unchanged to PdfExceptionBase.
 */
package com.spire.pdf.packages;

public class PdfException4 extends PdfExceptionBase {

    public PdfException4() {
        super();
    }

    public PdfException4(SerializationInfo info, TaggedValue4 context) {
        super(info, context);
    }

    public PdfException4(String message) {
        super(message);
    }

    public PdfException4(String message, Exception innerException) {
        super(message, innerException);
    }
}
