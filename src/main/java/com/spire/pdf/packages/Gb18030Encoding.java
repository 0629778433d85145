package com.spire.pdf.packages;

/** Code page 38598 (ISO-8859-8-I (Hebrew, logical order)), converted by the platform's ISO-8859-8 character set. */
public class Gb18030Encoding extends CharsetCodePage {
    public Gb18030Encoding() {
        super(38598, "ISO-8859-8");
    }
}
