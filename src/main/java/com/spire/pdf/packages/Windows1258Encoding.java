package com.spire.pdf.packages;

/** Code page 1258, converted by the platform's windows-1258 character set. */
public class Windows1258Encoding extends CharsetCodePage {
    public Windows1258Encoding() {
        super(1258, "windows-1258");
    }
}
