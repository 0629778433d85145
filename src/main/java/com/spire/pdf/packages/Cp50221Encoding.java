package com.spire.pdf.packages;

/** Code page 50221, converted by the platform's x-windows-50221 character set. */
public class Cp50221Encoding extends CharsetCodePage {
    public Cp50221Encoding() {
        super(50221, "x-windows-50221");
    }
}
