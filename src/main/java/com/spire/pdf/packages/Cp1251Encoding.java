package com.spire.pdf.packages;

/** Code page 1251, converted by the platform's windows-1251 character set. */
public class Cp1251Encoding extends CharsetCodePage {
    public Cp1251Encoding() {
        super(1251, "windows-1251");
    }
}
