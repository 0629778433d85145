package com.spire.pdf.packages;

/** Code page 10002, Mac Traditional Chinese, converted by the platform's Big5 character set. */
public class MacTraditionalChineseEncoding extends CharsetCodePage {
    public MacTraditionalChineseEncoding() {
        super(10002, "Big5");
    }
}
