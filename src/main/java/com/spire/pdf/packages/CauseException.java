package com.spire.pdf.packages;

public class CauseException extends EnumBase {

    private Exception innerCause;

    private CauseException() {
    }

    public static CauseException create(String str, PdfCodec2 pdfCodec2, Exception exception) {
        CauseException causeException = new CauseException();
        causeException.setErrorNumber(23);
        causeException.setMessage(str);
        causeException.setCodec(pdfCodec2);
        causeException.innerCause = exception;
        return causeException;
    }

    public String describe() {
        return getKind().getDescription();
    }

    /** The error this item reports: the item itself, an error of its own number (23). */
    public CauseException getKind() {
        return this;
    }

    /** The error's message, followed by that of the exception that caused it, where there is one. */
    public String getDescription() {
        String message = getMessage();
        if (innerCause == null || innerCause.getMessage() == null) {
            return message;
        }
        return message == null ? innerCause.getMessage() : message + ": " + innerCause.getMessage();
    }

    public Exception getInnerCause() {
        return this.innerCause;
    }
}
