package com.spire.pdf.packages;

/** Code page 874, converted by the platform's x-windows-874 character set. */
public class Cp874Encoding extends CharsetCodePage {
    public Cp874Encoding() {
        super(874, "x-windows-874");
    }
}
