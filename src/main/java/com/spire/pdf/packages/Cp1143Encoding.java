package com.spire.pdf.packages;

/** Code page 1143, converted by the platform's IBM01143 character set. */
public class Cp1143Encoding extends CharsetCodePage {
    public Cp1143Encoding() {
        super(1143, "IBM01143");
    }
}
