package com.spire.pdf.packages;

/** Code page 20277, converted by the platform's IBM277 character set. */
public class Ibm20277Encoding extends CharsetCodePage {
    public Ibm20277Encoding() {
        super(20277, "IBM277");
    }
}
