package com.spire.pdf.packages;

/** Code page 28592, converted by the platform's ISO-8859-2 character set. */
public class Iso8859_2Encoding extends CharsetCodePage {
    public Iso8859_2Encoding() {
        super(28592, "ISO-8859-2");
    }
}
