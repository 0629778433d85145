package com.spire.pdf.packages;

public class FilterPipeline extends PdfCipherSpi
{
    public FilterPipeline()
    {
        super(new BlockCipherEngine(
                new FlateStage(),
                new PredictorStage(new DecodeParms()),
                new ByteSink(new DecodeParms())));
    }
}
