package com.spire.pdf.packages;

/** Code page 50222, converted by the platform's ISO-2022-JP character set. */
public class Cp50222Encoding extends CharsetCodePage {
    public Cp50222Encoding() {
        super(50222, "ISO-2022-JP");
    }
}
