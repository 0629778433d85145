package com.spire.pdf.packages;

/**
 * Code page 50227, simplified Chinese in ISO 2022 form (GB 2312 shifted in and out), converted
 * by the platform's x-ISO-2022-CN-GB character set.
 */
public class Iso2022CnEncoding extends CharsetCodePage {
    public Iso2022CnEncoding() {
        super(50227, "x-ISO-2022-CN-GB");
    }
}
