package com.spire.pdf.packages;

/** Code page 862, converted by the platform's IBM862 character set. */
public class Cp862Encoding extends CharsetCodePage {
    public Cp862Encoding() {
        super(862, "IBM862");
    }
}
