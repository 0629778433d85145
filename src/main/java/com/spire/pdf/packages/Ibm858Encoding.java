package com.spire.pdf.packages;

/** Code page 858, converted by the platform's IBM00858 character set. */
public class Ibm858Encoding extends CharsetCodePage {
    public Ibm858Encoding() {
        super(858, "IBM00858");
    }
}
