package com.spire.pdf.packages;

/** Code page 10004, Mac Arabic, converted by the platform's x-MacArabic character set. */
public class MacArabicEncoding extends CharsetCodePage {
    public MacArabicEncoding() {
        super(10004, "x-MacArabic");
    }
}
