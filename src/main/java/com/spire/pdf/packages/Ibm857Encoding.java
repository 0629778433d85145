package com.spire.pdf.packages;

/** Code page 857, converted by the platform's IBM857 character set. */
public class Ibm857Encoding extends CharsetCodePage {
    public Ibm857Encoding() {
        super(857, "IBM857");
    }
}
