package com.spire.pdf.packages;

/** Code page 28596, converted by the platform's ISO-8859-6 character set. */
public class Iso8859_6Encoding extends CharsetCodePage {
    public Iso8859_6Encoding() {
        super(28596, "ISO-8859-6");
    }
}
