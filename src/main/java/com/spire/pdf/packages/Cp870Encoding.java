package com.spire.pdf.packages;

/** Code page 870, converted by the platform's IBM870 character set. */
public class Cp870Encoding extends CharsetCodePage {
    public Cp870Encoding() {
        super(870, "IBM870");
    }
}
