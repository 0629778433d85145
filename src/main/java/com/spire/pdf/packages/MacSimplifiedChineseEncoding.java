package com.spire.pdf.packages;

/** Code page 10008, Mac Simplified Chinese, converted by the platform's GB2312 character set. */
public class MacSimplifiedChineseEncoding extends CharsetCodePage {
    public MacSimplifiedChineseEncoding() {
        super(10008, "GB2312");
    }
}
