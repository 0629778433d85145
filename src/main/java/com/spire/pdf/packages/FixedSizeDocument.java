package com.spire.pdf.packages;

public class FixedSizeDocument extends StreamBase {
    public FixedSizeDocument() {
        super(new ParameterizedDigest(256, 160));
    }
}
