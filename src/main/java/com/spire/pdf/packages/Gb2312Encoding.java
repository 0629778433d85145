package com.spire.pdf.packages;

/** Code page 54936 (GB18030 (Chinese)), converted by the platform's GB18030 character set. */
public class Gb2312Encoding extends CharsetCodePage {
    public Gb2312Encoding() {
        super(54936, "GB18030");
    }
}
