package com.spire.pdf.packages;

/** Code page 20290, converted by the platform's IBM290 character set. */
public class Cp20290Encoding extends CharsetCodePage {
    public Cp20290Encoding() {
        super(20290, "IBM290");
    }
}
