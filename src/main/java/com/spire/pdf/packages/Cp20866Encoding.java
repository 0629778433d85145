package com.spire.pdf.packages;

/** Code page 20866, converted by the platform's KOI8-R character set. */
public class Cp20866Encoding extends CharsetCodePage {
    public Cp20866Encoding() {
        super(20866, "KOI8-R");
    }
}
