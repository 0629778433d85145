package com.spire.pdf.packages;

/** Code page 51949, Korean (EUC), converted by the platform's EUC-KR character set. */
public class EucKrAltEncoding extends CharsetCodePage {
    public EucKrAltEncoding() {
        super(51949, "EUC-KR");
    }
}
