package com.spire.pdf.packages;

/**
 * Code page 10001, Mac Japanese: the Shift JIS encoding that the Macintosh used, converted by
 * the platform's Shift_JIS character set (Apple's own additions to it are not mapped).
 */
public class Cp10001Encoding extends CharsetCodePage {
    public Cp10001Encoding() {
        super(10001, "Shift_JIS");
    }
}
