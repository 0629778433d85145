/*
 * Runs an SvgConverter as an async task: execute hands the writer and the three context values to
 * SvgConverter.convert. The public constructor keeps only the writer.
 */
package com.spire.pdf.packages;

public class WriterAdapter extends AsyncTaskBase2 {
    public final SvgConverter writer;

    private WriterAdapter(SvgConverter writer) {
        this.writer = writer;
    }

    public WriterAdapter(SvgConverter writer, FileSpecEvent data) {
        this(writer);
    }

    @Override
    public void execute(TextLayoutContext context1, CmapRangeMap context2, InputSource context3) {
        SvgConverter.convert(writer, context1, context2, context3);
    }
}
