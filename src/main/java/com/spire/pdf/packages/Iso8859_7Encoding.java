package com.spire.pdf.packages;

/** Code page 28597, converted by the platform's ISO-8859-7 character set. */
public class Iso8859_7Encoding extends CharsetCodePage {
    public Iso8859_7Encoding() {
        super(28597, "ISO-8859-7");
    }
}
