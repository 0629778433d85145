package com.spire.pdf.packages;

/** Code page 863, converted by the platform's IBM863 character set. */
public class Ibm863Encoding extends CharsetCodePage {
    public Ibm863Encoding() {
        super(863, "IBM863");
    }
}
