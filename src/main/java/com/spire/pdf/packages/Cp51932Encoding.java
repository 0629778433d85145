package com.spire.pdf.packages;

/** Code page 51932, converted by the platform's EUC-JP character set. */
public class Cp51932Encoding extends CharsetCodePage {
    public Cp51932Encoding() {
        super(51932, "EUC-JP");
    }
}
