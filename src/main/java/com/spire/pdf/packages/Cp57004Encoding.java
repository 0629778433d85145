package com.spire.pdf.packages;

/** Code page 57004, ISCII Tamil. */
public class Cp57004Encoding extends IsciiCodePage {
    public Cp57004Encoding() {
        super(57004);
    }
}
