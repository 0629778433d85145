package com.spire.pdf.packages;

/** Code page 1149, converted by the platform's IBM01149 character set. */
public class Ibm1149Encoding extends CharsetCodePage {
    public Ibm1149Encoding() {
        super(1149, "IBM01149");
    }
}
