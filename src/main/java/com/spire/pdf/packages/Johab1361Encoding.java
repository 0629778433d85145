package com.spire.pdf.packages;

/** Code page 1361 (Johab (Korean)), converted by the platform's x-Johab character set. */
public class Johab1361Encoding extends CharsetCodePage {
    public Johab1361Encoding() {
        super(1361, "x-Johab");
    }
}
