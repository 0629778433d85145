package com.spire.pdf.packages;

/** Code page 10029, Mac Central European, converted by the platform's x-MacCentralEurope character set. */
public class MacCentralEuropeanEncoding extends CharsetCodePage {
    public MacCentralEuropeanEncoding() {
        super(10029, "x-MacCentralEurope");
    }
}
