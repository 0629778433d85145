package com.spire.pdf.packages;

/** Code page 10021, Mac Thai, converted by the platform's x-MacThai character set. */
public class MacThaiEncoding extends CharsetCodePage {
    public MacThaiEncoding() {
        super(10021, "x-MacThai");
    }
}
