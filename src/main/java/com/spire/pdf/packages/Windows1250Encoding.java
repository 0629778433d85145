package com.spire.pdf.packages;

/** Code page 1250, converted by the platform's windows-1250 character set. */
public class Windows1250Encoding extends CharsetCodePage {
    public Windows1250Encoding() {
        super(1250, "windows-1250");
    }
}
