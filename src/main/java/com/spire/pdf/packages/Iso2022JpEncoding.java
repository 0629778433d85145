package com.spire.pdf.packages;

/** ISO-2022-JP, converted by the platform's ISO-2022-JP character set. */
public class Iso2022JpEncoding extends CharsetCodePage {
    public Iso2022JpEncoding() {
        super(29001, "ISO-2022-JP");
    }
}
