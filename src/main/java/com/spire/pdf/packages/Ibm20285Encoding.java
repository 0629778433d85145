package com.spire.pdf.packages;

/** Code page 20285, converted by the platform's IBM285 character set. */
public class Ibm20285Encoding extends CharsetCodePage {
    public Ibm20285Encoding() {
        super(20285, "IBM285");
    }
}
