package com.spire.pdf.packages;

/** Code page 850, converted by the platform's IBM850 character set. */
public class Ibm850Encoding extends CharsetCodePage {
    public Ibm850Encoding() {
        super(850, "IBM850");
    }
}
