package com.spire.pdf.packages;

/** Code page 865, converted by the platform's IBM865 character set. */
public class Cp865Encoding extends CharsetCodePage {
    public Cp865Encoding() {
        super(865, "IBM865");
    }
}
