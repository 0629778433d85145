package com.spire.pdf.packages;

/**
 * The ternary raster operations (the GDI ROP3 codes a metafile's bit-block records carry) that
 * the renderer draws in its own way; any other code is {@link #Other}.
 */
public enum RasterOperation {
    /** SRCCOPY: the source as it is. */
    SourceCopy(0x00CC0020L),
    /** SRCAND: the source AND the destination. */
    SourceAnd(0x008800C6L),
    /** PATCOPY: the brush (pattern) as it is. */
    PatternCopy(0x00F00021L),
    /** D: the destination left as it is. */
    DestinationCopy(0x00AA0029L),
    /** PATINVERT: the brush XOR the destination. */
    PatternBlend(0x005A0049L),
    /** A code drawn as a plain copy. */
    Other(-1L);

    private final long value;

    RasterOperation(long value) {
        this.value = value;
    }

    /** The operation of a ROP3 code, or {@link #Other} for a code not listed. */
    public static RasterOperation fromValue(long value) {
        for (RasterOperation operation : values()) {
            if (operation.value == value) {
                return operation;
            }
        }
        return Other;
    }
}
