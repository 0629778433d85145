package com.spire.pdf.packages;

public final class IndexRange {
    public final PdfDocumentReader owner;
    public int start;
    public int end;

    public IndexRange(PdfDocumentReader owner) {
        this.owner = owner;
    }

    public IndexRange(PdfDocumentReader owner, int end) {
        this.owner = owner;
        start = 0;
        this.end = end;
    }

    public IndexRange(PdfDocumentReader owner, int start, int end) {
        this.owner = owner;
        this.start = start;
        this.end = end;
    }
}
