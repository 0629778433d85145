/*
 * Mutable holder that pairs a FontFileHeader reference with an offset and an index.
 */
package com.spire.pdf.packages;

public class ObjectEntry4 {

    public FontFileHeader ref;

    public long offset;

    public int index;
}
