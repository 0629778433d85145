package com.spire.pdf.packages;

/** Code page 28593, converted by the platform's ISO-8859-3 character set. */
public class Cp28593Encoding extends CharsetCodePage {
    public Cp28593Encoding() {
        super(28593, "ISO-8859-3");
    }
}
