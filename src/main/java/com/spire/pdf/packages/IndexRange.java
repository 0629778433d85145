package com.spire.pdf.packages;

public final class IndexRange {
    public final PdfDocumentReader owner;
    public int start;
    public int end;

    /**
     * A JPEG 2000 coded code-block as the entropy coder hands it to the rate allocator: its subband
     * and place in the subband's code-block partition, its all-zero most significant bit-planes,
     * the coded bytes, and for each coding pass the bytes and the distortion reduction reached
     * after it (both cumulative).
     */
    public AnalysisSubband band;
    public int row;
    public int column;
    public int skippedPlanes;
    public byte[] data;
    public int passCount;
    public int[] passLengths;
    public double[] distortions;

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
