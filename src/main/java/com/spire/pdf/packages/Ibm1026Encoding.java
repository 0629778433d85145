package com.spire.pdf.packages;

/** Code page 1026, converted by the platform's IBM1026 character set. */
public class Ibm1026Encoding extends CharsetCodePage {
    public Ibm1026Encoding() {
        super(1026, "IBM1026");
    }
}
