package com.spire.pdf.packages;

/** Code page 1252, converted by the platform's windows-1252 character set. */
public class Windows1252Encoding extends CharsetCodePage {
    public Windows1252Encoding() {
        super(1252, "windows-1252");
    }
}
