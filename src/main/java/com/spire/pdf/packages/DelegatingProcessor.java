package com.spire.pdf.packages;

public class DelegatingProcessor extends ObservableBinding {
    public final ContentProcessor processor;

    public DelegatingProcessor(ContentProcessor processor) {
        this.processor = processor;
    }

    @Override
    public void apply(Object opr, PdfObjectHolder resources) {
        ContentProcessor.dispatchToUnicodeEvent(this.processor, opr, resources);
    }
}
