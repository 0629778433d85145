package com.spire.pdf.packages;

/** Code page 10007, Mac Cyrillic, converted by the platform's x-MacCyrillic character set. */
public class MacCyrillicEncoding extends CharsetCodePage {
    public MacCyrillicEncoding() {
        super(10007, "x-MacCyrillic");
    }
}
