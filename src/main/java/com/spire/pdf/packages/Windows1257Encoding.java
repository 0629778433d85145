package com.spire.pdf.packages;

/** Code page 1257, converted by the platform's windows-1257 character set. */
public class Windows1257Encoding extends CharsetCodePage {
    public Windows1257Encoding() {
        super(1257, "windows-1257");
    }
}
