package com.spire.pdf.packages;

/** Code page 20424, converted by the platform's IBM424 character set. */
public class Ibm20424Encoding extends CharsetCodePage {
    public Ibm20424Encoding() {
        super(20424, "IBM424");
    }
}
