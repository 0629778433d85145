package com.spire.pdf.packages;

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
}
