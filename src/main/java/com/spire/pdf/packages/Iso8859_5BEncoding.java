package com.spire.pdf.packages;

/** Code page 28605 (ISO-8859-15 (Latin 9)), converted by the platform's ISO-8859-15 character set. */
public class Iso8859_5BEncoding extends CharsetCodePage {
    public Iso8859_5BEncoding() {
        super(28605, "ISO-8859-15");
    }
}
