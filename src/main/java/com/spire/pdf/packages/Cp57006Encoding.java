package com.spire.pdf.packages;

/** Code page 57006, ISCII Assamese, written in the Bengali script. */
public class Cp57006Encoding extends IsciiCodePage {
    public Cp57006Encoding() {
        super(57006);
    }
}
