package com.spire.pdf.packages;

/** Code page 1254, converted by the platform's windows-1254 character set. */
public class Cp1254Encoding extends CharsetCodePage {
    public Cp1254Encoding() {
        super(1254, "windows-1254");
    }
}
