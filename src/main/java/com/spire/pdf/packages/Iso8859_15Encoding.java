package com.spire.pdf.packages;

/** Code page 28603 (ISO-8859-13 (Baltic)), converted by the platform's ISO-8859-13 character set. */
public class Iso8859_15Encoding extends CharsetCodePage {
    public Iso8859_15Encoding() {
        super(28603, "ISO-8859-13");
    }
}
