package com.spire.pdf.packages;

public class DefaultHandler extends BaseStream2 {
    public DefaultHandler() {
        super(new BlockCipherCore(new CipherEngine()));
    }
}
