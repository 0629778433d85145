package com.spire.pdf.packages;

/** Code page 10017, Mac Ukrainian, converted by the platform's x-MacUkraine character set. */
public class MacUkrainianEncoding extends CharsetCodePage {
    public MacUkrainianEncoding() {
        super(10017, "x-MacUkraine");
    }
}
