package com.spire.pdf.widget;

/**
 * A barcode field of an XFA form, with the data length and the start and end
 * characters its template gives.
 */
public class XfaBarcodeField extends XfaField {
    private int length;
    private char startChar;
    private char endChar;

    public XfaBarcodeField(XFAForm form, String name, String fieldType) {
        super(form, name, fieldType);
    }

    public void setLength(int length) {
        this.length = length;
    }

    public void setStartChar(char startChar) {
        this.startChar = startChar;
    }

    public void setEndChar(char endChar) {
        this.endChar = endChar;
    }
}
