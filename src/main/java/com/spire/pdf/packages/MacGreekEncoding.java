package com.spire.pdf.packages;

/** Code page 10006, Mac Greek, converted by the platform's x-MacGreek character set. */
public class MacGreekEncoding extends CharsetCodePage {
    public MacGreekEncoding() {
        super(10006, "x-MacGreek");
    }
}
