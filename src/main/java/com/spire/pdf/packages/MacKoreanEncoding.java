package com.spire.pdf.packages;

/** Code page 10003, Mac Korean, converted by the platform's EUC-KR character set. */
public class MacKoreanEncoding extends CharsetCodePage {
    public MacKoreanEncoding() {
        super(10003, "EUC-KR");
    }
}
