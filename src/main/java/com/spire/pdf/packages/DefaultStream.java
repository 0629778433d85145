package com.spire.pdf.packages;

public class DefaultStream extends StreamBase {

    public DefaultStream() {
        super(new BasicEncoder(), new SignatureEngine());
    }
}
