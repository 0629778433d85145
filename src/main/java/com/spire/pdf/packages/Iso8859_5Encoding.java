package com.spire.pdf.packages;

/** Code page 28595, converted by the platform's ISO-8859-5 character set. */
public class Iso8859_5Encoding extends CharsetCodePage {
    public Iso8859_5Encoding() {
        super(28595, "ISO-8859-5");
    }
}
