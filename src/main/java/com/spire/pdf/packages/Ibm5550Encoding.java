package com.spire.pdf.packages;

/** Code page 20003, traditional Chinese (IBM 5550), converted by the platform's IBM-948 character set (the IBM 5550 PC code). */
public class Ibm5550Encoding extends CharsetCodePage {
    public Ibm5550Encoding() {
        super(20003, "x-IBM948");
    }
}
