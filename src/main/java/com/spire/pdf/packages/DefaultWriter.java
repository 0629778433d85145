package com.spire.pdf.packages;

public class DefaultWriter extends BaseWriter {
    public DefaultWriter() {
        super(new WriterSink());
    }
}
