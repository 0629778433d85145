package com.spire.pdf.packages;

/** Code page 20280, converted by the platform's IBM280 character set. */
public class Cp20280Encoding extends CharsetCodePage {
    public Cp20280Encoding() {
        super(20280, "IBM280");
    }
}
