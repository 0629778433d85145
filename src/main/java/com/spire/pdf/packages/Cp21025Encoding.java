package com.spire.pdf.packages;

/** Code page 21025, converted by the platform's x-IBM1025 character set. */
public class Cp21025Encoding extends CharsetCodePage {
    public Cp21025Encoding() {
        super(21025, "x-IBM1025");
    }
}
