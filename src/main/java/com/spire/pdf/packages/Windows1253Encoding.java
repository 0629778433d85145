package com.spire.pdf.packages;

/** Code page 1253, converted by the platform's windows-1253 character set. */
public class Windows1253Encoding extends CharsetCodePage {
    public Windows1253Encoding() {
        super(1253, "windows-1253");
    }
}
