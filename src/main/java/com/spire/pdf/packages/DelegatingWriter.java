package com.spire.pdf.packages;

public class DelegatingWriter implements Pipeline {
    private final ElementGroup source;

    public DelegatingWriter(ElementGroup source) {
        this.source = source;
    }

    @Override
    public boolean isReady() {
        return ElementGroup.getInnerElement(this.source).isReady();
    }

    @Override
    public void process(Rectangle rect, ContextSettings settings, ColorSpace2 colorSpace) {
        ElementGroup.verifyState(this.source);
        Pipeline stage = ElementGroup.getInnerElement(this.source);
        stage.process(rect.Clone(), settings, colorSpace);
    }

    @Override
    public void emit(Rectangle rect, RowSink sink) {
        ElementGroup.checkState(this.source);
        Pipeline e = this.source.requireInnerElement();
        e.emit(rect.Clone(), sink);
    }

    @Override
    public ContextSettings getOptions() {
        return ElementGroup.getInnerElement(this.source).getOptions();
    }
}
