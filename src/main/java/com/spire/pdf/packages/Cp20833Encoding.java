package com.spire.pdf.packages;

/** Code page 20833, converted by the platform's x-IBM833 character set. */
public class Cp20833Encoding extends CharsetCodePage {
    public Cp20833Encoding() {
        super(20833, "x-IBM833");
    }
}
