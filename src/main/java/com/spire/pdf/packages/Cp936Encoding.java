package com.spire.pdf.packages;

/** Code page 936, converted by the platform's MS936 (Windows code page 936) character set. */
public class Cp936Encoding extends CharsetCodePage {
    public Cp936Encoding() {
        super(936, "MS936");
    }
}
