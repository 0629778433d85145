package com.spire.pdf.packages;

public class DefaultCipherPadding extends CipherSpiAdapter {
    public DefaultCipherPadding() {
        super(new OfbMode(new Options2(), 8), 128);
    }
}
