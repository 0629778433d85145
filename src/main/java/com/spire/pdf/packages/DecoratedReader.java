package com.spire.pdf.packages;

public class DecoratedReader extends StreamBase {
    public DecoratedReader() {
        super(new CipherAdapter(new GcmBlockCipher2(new BlockEngine())));
    }
}
