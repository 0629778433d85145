/*
 * Groups a header rectangle, start and end offsets, entries and an offset array as public mutable
 * fields.
 */
package com.spire.pdf.packages;

public final class StreamState3 {

    public PdfRectangle3 header;
    public long startOffset;
    public StreamEntry[] entries;
    public long endOffset;
    public long[] offsets;
}
