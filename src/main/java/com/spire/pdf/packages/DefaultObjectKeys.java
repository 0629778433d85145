package com.spire.pdf.packages;

/**
 * The indices of the stock objects a metafile's device context starts with (MS-EMF 2.1.31): an
 * index with the high bit set names a stock object rather than one the metafile created. A
 * context's brush is the white brush, its pen the black pen, and its pattern (image) brush the
 * null brush, which paints nothing.
 */
public final class DefaultObjectKeys {

    /** WHITE_BRUSH. */
    public static final int BRUSH = 0x80000000;

    /** NULL_BRUSH. */
    public static final int IMAGE = 0x80000005;

    /** BLACK_PEN. */
    public static final int PEN = 0x80000007;

    private DefaultObjectKeys() {
    }
}
