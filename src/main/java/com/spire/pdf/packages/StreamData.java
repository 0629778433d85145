package com.spire.pdf.packages;

/**
 * Compressed sample data with the parameters it is decoded with; its size is the number of
 * compressed bytes.
 */
public class StreamData {
    private final DecodeParams params;

    public StreamData(DecodeParams params) {
        this.params = params;
    }

    public DecodeParams getParams() {
        return this.params;
    }

    public int size() {
        return this.params == null || this.params.data == null ? 0 : this.params.data.length;
    }
}
