package com.spire.pdf.packages;

/** Code page 437, converted by the platform's IBM437 character set. */
public class Cp437Encoding extends CharsetCodePage {
    public Cp437Encoding() {
        super(437, "IBM437");
    }
}
