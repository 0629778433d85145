package com.spire.pdf.packages;

/** Code page 20871, converted by the platform's IBM871 character set. */
public class Cp20871Encoding extends CharsetCodePage {
    public Cp20871Encoding() {
        super(20871, "IBM871");
    }
}
