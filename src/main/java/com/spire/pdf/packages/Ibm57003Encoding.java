package com.spire.pdf.packages;

/** Code page 57003, ISCII Bengali. */
public class Ibm57003Encoding extends IsciiCodePage {
    public Ibm57003Encoding() {
        super(57003);
    }
}
