package com.spire.pdf.packages;

/** Code page 852, converted by the platform's IBM852 character set. */
public class Ibm852Encoding extends CharsetCodePage {
    public Ibm852Encoding() {
        super(852, "IBM852");
    }
}
