package com.spire.pdf.packages;

/** Code page 20838, converted by the platform's IBM838 character set. */
public class Cp20838Encoding extends CharsetCodePage {
    public Cp20838Encoding() {
        super(20838, "IBM838");
    }
}
