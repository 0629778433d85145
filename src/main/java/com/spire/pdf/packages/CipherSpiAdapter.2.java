package com.spire.pdf.packages;

public class CipherSpiAdapter extends CipherSpiBase {
    public CipherSpiAdapter() {
        super(new CfbMode(new AesEngine(), 8), 64);
    }
}
