package com.spire.pdf.packages;

/** Code page 500, converted by the platform's IBM500 character set. */
public class Cp500Encoding extends CharsetCodePage {
    public Cp500Encoding() {
        super(500, "IBM500");
    }
}
