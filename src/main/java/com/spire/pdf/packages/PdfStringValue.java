package com.spire.pdf.packages;

import java.text.ParseException;
import java.util.Date;

public class PdfStringValue
extends MediaBoxSource {
    public PdfStringValue(String value) {
        super(value);
    }

    public PdfStringValue(Date date) {
        super(date);
    }

    public PdfStringValue(byte[] bytes) {
        super(bytes);
    }

    /** The time as it is written. */
    public String getText() {
        return getValue();
    }

    /** The moment the time stands for. */
    public Date getDate() throws ParseException {
        return toDate();
    }

    /** The moment the time stands for, with its two-digit year taken into its century. */
    public Date getTime() throws ParseException {
        return toDate();
    }
}
