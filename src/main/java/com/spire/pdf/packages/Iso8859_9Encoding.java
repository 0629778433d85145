package com.spire.pdf.packages;

/** Code page 28599, converted by the platform's ISO-8859-9 character set. */
public class Iso8859_9Encoding extends CharsetCodePage {
    public Iso8859_9Encoding() {
        super(28599, "ISO-8859-9");
    }
}
