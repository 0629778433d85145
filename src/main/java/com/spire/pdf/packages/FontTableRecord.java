/*
 * A plain holder for one font table's tag, offset, length, checksum and table object.
 */
package com.spire.pdf.packages;

public final class FontTableRecord {
    public int checksum;
    public int length;
    public int offset;
    public PdfRectangle3 table;
    public int tag;
}
