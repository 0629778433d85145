package com.spire.pdf.packages;

/** Code page 20273, converted by the platform's IBM273 character set. */
public class Ibm20273Encoding extends CharsetCodePage {
    public Ibm20273Encoding() {
        super(20273, "IBM273");
    }
}
