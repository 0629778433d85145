package com.spire.pdf.packages;

public class DefaultPipeline4 extends PipelineBase {
    public DefaultPipeline4() {
        super(new BlockCipherEngine(new FlateStage(), new PredictorStage(new DecodeParms()), new ByteSink(new DecodeParms()), new BlockCipherMode(new BlockTransform())));
    }
}
