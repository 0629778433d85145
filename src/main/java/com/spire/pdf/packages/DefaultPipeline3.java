/*
 * Supplies PdfCipherSpi with a BlockCipherEngine built from a FlateStage, a PredictorStage and a
 * ByteSink; the last two each get their own ChronologyRules.
 */
package com.spire.pdf.packages;

public class DefaultPipeline3 extends PdfCipherSpi {
    public DefaultPipeline3() {
        super(new BlockCipherEngine(new FlateStage(), new PredictorStage(
                new ChronologyRules()), new ByteSink(new ChronologyRules())));
    }
}
