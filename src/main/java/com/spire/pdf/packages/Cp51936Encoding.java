package com.spire.pdf.packages;

/** Code page 51936, converted by the platform's GB2312 character set. */
public class Cp51936Encoding extends CharsetCodePage {
    public Cp51936Encoding() {
        super(51936, "GB2312");
    }
}
