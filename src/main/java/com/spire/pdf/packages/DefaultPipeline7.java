/*
 * Only passes ContentStore a BlockCipherEngine built from fixed parts, with an AesEngine among
 * them, plus the number 16.
 */
package com.spire.pdf.packages;

public class DefaultPipeline7 extends ContentStore {
    public DefaultPipeline7() {
        super(new BlockCipherEngine(new EngineCore(), new PredictorStage(new ChronologyRules()), new ByteSink(new ChronologyRules()), new BlockCipherMode(new BlockCipherCore(new AesEngine()))), 16);
    }
}
