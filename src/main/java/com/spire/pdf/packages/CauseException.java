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

    public Exception getInnerCause() {
        return this.innerCause;
    }
}
