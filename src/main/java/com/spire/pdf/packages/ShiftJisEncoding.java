package com.spire.pdf.packages;

/** Code page 932 (Shift JIS with the Windows extensions), converted by the platform's windows-31j character set. */
public class ShiftJisEncoding extends CharsetCodePage {
    public ShiftJisEncoding() {
        super(932, "windows-31j");
    }
}
