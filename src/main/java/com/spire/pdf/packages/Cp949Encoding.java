package com.spire.pdf.packages;

/** Code page 949, converted by the platform's x-windows-949 character set. */
public class Cp949Encoding extends CharsetCodePage {
    public Cp949Encoding() {
        super(949, "x-windows-949");
    }
}
