package com.spire.pdf.packages;

/** Code page 950, converted by the platform's x-windows-950 character set. */
public class Cp950Encoding extends CharsetCodePage {
    public Cp950Encoding() {
        super(950, "x-windows-950");
    }
}
