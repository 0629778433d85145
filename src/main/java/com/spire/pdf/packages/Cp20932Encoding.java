package com.spire.pdf.packages;

/** Code page 20932, converted by the platform's x-eucJP-Open character set. */
public class Cp20932Encoding extends CharsetCodePage {
    public Cp20932Encoding() {
        super(20932, "x-eucJP-Open");
    }
}
