package com.spire.pdf.packages;

/** Code page 20420, converted by the platform's IBM420 character set. */
public class Ibm20420Encoding extends CharsetCodePage {
    public Ibm20420Encoding() {
        super(20420, "IBM420");
    }
}
