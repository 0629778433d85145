/*
 * Creates a ContentStore wired to a BlockCipherEngine built from new core, predictor, sink and
 * cipher mode parts, each with fresh rules.
 */
package com.spire.pdf.packages;

public class DefaultFilterChain2 extends ContentStore {

    public DefaultFilterChain2() {
        super(new BlockCipherEngine(new EngineCore(),
                new PredictorStage(new ChronologyRules()),
                new ByteSink(new ChronologyRules()),
                new BlockCipherMode(new CipherKeySpec())));
    }
}
