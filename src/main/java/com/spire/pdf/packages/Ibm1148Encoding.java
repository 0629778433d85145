package com.spire.pdf.packages;

/** Code page 1148, converted by the platform's IBM01148 character set. */
public class Ibm1148Encoding extends CharsetCodePage {
    public Ibm1148Encoding() {
        super(1148, "IBM01148");
    }
}
