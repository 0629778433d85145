package com.spire.pdf.packages;

public class DefaultOptions extends CipherSpiAdapter2 {
    public DefaultOptions() {
        super(new CipherEngine(), 0);
    }
}
