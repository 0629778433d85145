package com.spire.pdf.packages;

/**
 * A collection of {@link PointRecord} entries (glyph ranges: first, last, value) read from the
 * font data, a count followed by the records.
 *
 */
public class CompositeGlyphList extends LazyTree<PointRecord>
{

    public CompositeGlyphList(AnnotationSettings context, int offset, boolean glyphList)
    {
        super(context, offset, glyphList);
    }

    @Override
    public LazyIndexedList<PointRecord> createCursor(AnnotationSettings context)
    {
        return new ItemCollection5(context);
    }

    @Override
    public int getChunkSize() {
        return 0;
    }

}
