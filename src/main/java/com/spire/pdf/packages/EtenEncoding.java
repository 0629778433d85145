package com.spire.pdf.packages;

/** Code page 20002, traditional Chinese (ETEN), converted by the platform's Big5 character set. */
public class EtenEncoding extends CharsetCodePage {
    public EtenEncoding() {
        super(20002, "Big5");
    }
}
