package com.spire.pdf.packages;

/** Code page 57005, ISCII Telugu. */
public class Ibm57005Encoding extends IsciiCodePage {
    public Ibm57005Encoding() {
        super(57005);
    }
}
