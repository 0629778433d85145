package com.spire.pdf.packages;

/** Code page 1147, converted by the platform's IBM01147 character set. */
public class Ibm1147Encoding extends CharsetCodePage {
    public Ibm1147Encoding() {
        super(1147, "IBM01147");
    }
}
