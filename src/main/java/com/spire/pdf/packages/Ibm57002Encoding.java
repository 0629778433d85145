package com.spire.pdf.packages;

/** Code page 57002 (ISCII Devanagari), converted by the platform's x-ISCII91 character set. */
public class Ibm57002Encoding extends CharsetCodePage {
    public Ibm57002Encoding() {
        super(57002, "x-ISCII91");
    }
}
