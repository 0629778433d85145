package com.spire.pdf.packages;

/** Code page 28598, converted by the platform's ISO-8859-8 character set. */
public class Iso8859_8Encoding extends CharsetCodePage {
    public Iso8859_8Encoding() {
        super(28598, "ISO-8859-8");
    }
}
