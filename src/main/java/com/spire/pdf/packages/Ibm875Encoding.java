package com.spire.pdf.packages;

/** Code page 875, converted by the platform's x-IBM875 character set. */
public class Ibm875Encoding extends CharsetCodePage {
    public Ibm875Encoding() {
        super(875, "x-IBM875");
    }
}
