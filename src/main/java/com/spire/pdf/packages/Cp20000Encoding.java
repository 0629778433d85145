package com.spire.pdf.packages;

/** Code page 20000, traditional Chinese (CNS 11643), converted by the platform's EUC-TW character set. */
public class Cp20000Encoding extends CharsetCodePage {
    public Cp20000Encoding() {
        super(20000, "x-EUC-TW");
    }
}
