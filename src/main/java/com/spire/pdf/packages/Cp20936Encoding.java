package com.spire.pdf.packages;

/** Code page 20936, converted by the platform's GB2312 character set. */
public class Cp20936Encoding extends CharsetCodePage {
    public Cp20936Encoding() {
        super(20936, "GB2312");
    }
}
