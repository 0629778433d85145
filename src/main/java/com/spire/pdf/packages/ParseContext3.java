package com.spire.pdf.packages;

/**
 * An image a metafile path is filled or masked with, as a record holds it: the record's flags,
 * its count, and the image's data.
 */
public class ParseContext3 {
    public short flags;
    public short count;
    public BmpImage2 payload;

    public ParseContext3(short flags, short count, BmpImage2 payload) {
        this.flags = flags;
        this.count = count;
        this.payload = payload;
    }
}
