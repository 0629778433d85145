package com.spire.pdf.packages;

/** Code page 50220, converted by the platform's x-windows-50220 character set. */
public class Cp50220Encoding extends CharsetCodePage {
    public Cp50220Encoding() {
        super(50220, "x-windows-50220");
    }
}
