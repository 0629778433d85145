package com.spire.pdf.packages;

/** Code page 708 (ASMO 708, Arabic), converted by the platform's ISO-8859-6 character set, of which it is a name. */
public class Asmo708Encoding extends CharsetCodePage {
    public Asmo708Encoding() {
        super(708, "ISO-8859-6");
    }
}
