package com.spire.pdf.packages;

/** Code page 860, converted by the platform's IBM860 character set. */
public class Cp860Encoding extends CharsetCodePage {
    public Cp860Encoding() {
        super(860, "IBM860");
    }
}
