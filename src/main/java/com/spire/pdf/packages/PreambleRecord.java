package com.spire.pdf.packages;

/**
 * The clipboard picture header (METAFILEPICT) that may stand before a metafile's own header: the
 * mapping mode, the picture's width and height in that mode's units, and the metafile handle.
 * Its 16-bit and 32-bit forms each read their own field widths.
 */
public abstract class PreambleRecord {
    public int mappingMode;
    public int width;
    public int height;
    public int handle;

    /** Reads the header from the bytes at the offset, and gives the offset after it. */
    public abstract int parse(byte[] data, int offset) throws PdfException9;
}
