package com.spire.pdf.packages;

/** Code page 1142, converted by the platform's IBM01142 character set. */
public class Ibm1142Encoding extends CharsetCodePage {
    public Ibm1142Encoding() {
        super(1142, "IBM01142");
    }
}
