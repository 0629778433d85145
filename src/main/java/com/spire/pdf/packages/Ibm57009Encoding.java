package com.spire.pdf.packages;

/** Code page 57009, ISCII Malayalam. */
public class Ibm57009Encoding extends IsciiCodePage {
    public Ibm57009Encoding() {
        super(57009);
    }
}
