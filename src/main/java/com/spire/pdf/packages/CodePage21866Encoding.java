package com.spire.pdf.packages;

/** Code page 21866, converted by the platform's KOI8-U character set. */
public class CodePage21866Encoding extends CharsetCodePage {
    public CodePage21866Encoding() {
        super(21866, "KOI8-U");
    }
}
