package com.spire.pdf.packages;

/** Code page 775, converted by the platform's IBM775 character set. */
public class Ibm775Encoding extends CharsetCodePage {
    public Ibm775Encoding() {
        super(775, "IBM775");
    }
}
