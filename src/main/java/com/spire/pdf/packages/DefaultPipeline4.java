/*
 * Builds a PdfCipherSpi around a BlockCipherEngine made from new FlateStage, PredictorStage,
 * ByteSink and BlockCipherMode instances.
 */
package com.spire.pdf.packages;

public class DefaultPipeline4 extends PdfCipherSpi {
    public DefaultPipeline4() {
        super(new BlockCipherEngine(new FlateStage(), new PredictorStage(new DefaultNamespaceResolver()), new ByteSink(new DefaultNamespaceResolver()), new BlockCipherMode(new CipherKeySpec())));
    }
}
