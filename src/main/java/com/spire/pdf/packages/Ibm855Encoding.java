package com.spire.pdf.packages;

/** Code page 855, converted by the platform's IBM855 character set. */
public class Ibm855Encoding extends CharsetCodePage {
    public Ibm855Encoding() {
        super(855, "IBM855");
    }
}
