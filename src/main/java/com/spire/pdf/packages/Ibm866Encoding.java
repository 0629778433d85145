package com.spire.pdf.packages;

/** Code page 866, converted by the platform's IBM866 character set. */
public class Ibm866Encoding extends CharsetCodePage {
    public Ibm866Encoding() {
        super(866, "IBM866");
    }
}
