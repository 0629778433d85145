package com.spire.pdf.packages;

/** Code page 864, converted by the platform's IBM864 character set. */
public class Cp864Encoding extends CharsetCodePage {
    public Cp864Encoding() {
        super(864, "IBM864");
    }
}
