package com.spire.pdf.packages;

/** Code page 28594, converted by the platform's ISO-8859-4 character set. */
public class Iso8859_4Encoding extends CharsetCodePage {
    public Iso8859_4Encoding() {
        super(28594, "ISO-8859-4");
    }
}
