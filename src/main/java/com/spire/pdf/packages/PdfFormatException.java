/*
 * Exception for PDF format errors. The message is either given directly or formatted from an error
 * number, and optionally a file name, through decoded templates.
 */
package com.spire.pdf.packages;

@Marker
public final class PdfFormatException extends PdfException2 {
    public PdfFormatException() {
        super();
    }

    public PdfFormatException(int errorType) {
        // The error number is boxed so StringUtils2.format can substitute it.
        super(StringUtils2.format(FormatStrings.decodeString(""), Integer.valueOf(errorType)));
    }

    public PdfFormatException(int errorType, String filename) {
        super(StringUtils2.format(MessageStrings.decodeString(""),
                Integer.valueOf(errorType), filename));
    }

    public PdfFormatException(String message) {
        super(message);
    }

    public PdfFormatException(String message, com.spire.ms.System.Exception innerException) {
        super(message, innerException);
    }
}
