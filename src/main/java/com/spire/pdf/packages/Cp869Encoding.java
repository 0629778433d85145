package com.spire.pdf.packages;

/** Code page 869, converted by the platform's IBM869 character set. */
public class Cp869Encoding extends CharsetCodePage {
    public Cp869Encoding() {
        super(869, "IBM869");
    }
}
