package com.spire.pdf.packages;

public class DefaultPipeline6 extends Base {
    public DefaultPipeline6() {
        super(new BlockStage(new GcmBlockCipher2(new AesEngine())));
    }
}
