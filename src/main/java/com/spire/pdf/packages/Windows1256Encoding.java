package com.spire.pdf.packages;

/** Code page 1256, converted by the platform's windows-1256 character set. */
public class Windows1256Encoding extends CharsetCodePage {
    public Windows1256Encoding() {
        super(1256, "windows-1256");
    }
}
