package com.spire.pdf.packages;

/**
 * A collection of {@link PointRecord} entries read from a
 * {@link DocumentContext3}.
 *
 */
public class CompositeGlyphList extends RecordList<PointRecord>
{

    public CompositeGlyphList(DocumentContext3 context, int collectionSize, boolean glyphList)
    {
        super(context, collectionSize, glyphList);
    }

    @Override
    public LazyIndexedList<PointRecord> createItems(DocumentContext3 context)
    {
        return new ItemCollection5(context);
    }

    @Override
    public int getBaseOffset() {
        return 0;
    }

}
