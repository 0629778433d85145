package com.spire.pdf.packages;

/** Code page 936, converted by the platform's GBK character set. */
public class Cp936Encoding extends CharsetCodePage {
    public Cp936Encoding() {
        super(936, "GBK");
    }
}
