package com.spire.pdf.packages;

/** Code page 1144, converted by the platform's IBM01144 character set. */
public class Ibm1144Encoding extends CharsetCodePage {
    public Ibm1144Encoding() {
        super(1144, "IBM01144");
    }
}
