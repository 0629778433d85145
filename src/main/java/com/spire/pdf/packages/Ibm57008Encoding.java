package com.spire.pdf.packages;

/** Code page 57008, ISCII Kannada. */
public class Ibm57008Encoding extends IsciiCodePage {
    public Ibm57008Encoding() {
        super(57008);
    }
}
