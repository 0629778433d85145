package com.spire.pdf.packages;

/** Code page 861, converted by the platform's IBM861 character set. */
public class Cp861Encoding extends CharsetCodePage {
    public Cp861Encoding() {
        super(861, "IBM861");
    }
}
