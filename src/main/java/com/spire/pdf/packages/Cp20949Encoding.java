package com.spire.pdf.packages;

/** Code page 20949, converted by the platform's EUC-KR character set. */
public class Cp20949Encoding extends CharsetCodePage {
    public Cp20949Encoding() {
        super(20949, "EUC-KR");
    }
}
