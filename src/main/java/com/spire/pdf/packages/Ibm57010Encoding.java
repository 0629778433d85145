package com.spire.pdf.packages;

/** Code page 57010, ISCII Gujarati. */
public class Ibm57010Encoding extends IsciiCodePage {
    public Ibm57010Encoding() {
        super(57010);
    }
}
