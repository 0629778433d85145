/*
 * A PdfCipherSpi driven by a BlockCipherEngine assembled from a FlateStage, a PredictorStage and a
 * ByteSink.
 */
package com.spire.pdf.packages;

public class FilterPipeline extends PdfCipherSpi
{
    public FilterPipeline()
    {
        super(new BlockCipherEngine(
                new FlateStage(),
                new PredictorStage(new DefaultNamespaceResolver()),
                new ByteSink(new DefaultNamespaceResolver())));
    }
}
