package com.spire.pdf.packages;

public class ReaderAdapter2 implements IntMapper {
    public final CodeMap source;

    public ReaderAdapter2(CodeMap source) {
        super();
        this.source = source;
    }

    @Override
    public int map(int code) {
        return this.source.lookup(code);
    }
}
