package com.spire.pdf.packages;

public class DefaultStreamBuffer extends StreamBase {
    public DefaultStreamBuffer() {
        super(new ByteSink(new Buffer2(1024, 512)));
    }
}
