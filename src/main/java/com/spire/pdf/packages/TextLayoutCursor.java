/*
 * A RangeCursor over a slice of settings or a buffer that builds a GlyphLocationTable from the
 * slice on demand.
 */
package com.spire.pdf.packages;

public class TextLayoutCursor extends RangeCursor<GlyphLocationTable> {

    public TextLayoutCursor(AnnotationSettings annotationSettings, int i, int i2) {
        super(annotationSettings.slice(i, i2));
    }

    public TextLayoutCursor(final ByteBuffer3 byteBuffer3, final int n, final int n2) {
        super(byteBuffer3.slice(n, n2));
    }

    @Override
    public GlyphLocationTable createItem(AnnotationSettings annotationSettings) {
        // The table spans the whole slice, from 0 to its length.
        return new GlyphLocationTable(annotationSettings, 0, annotationSettings.getLength());
    }
}
