package com.spire.pdf.packages;

/** Code page 57011, ISCII Punjabi, written in the Gurmukhi script. */
public class Ibm57011Encoding extends IsciiCodePage {
    public Ibm57011Encoding() {
        super(57011);
    }
}
