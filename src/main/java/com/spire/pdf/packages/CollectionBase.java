package com.spire.pdf.packages;

/**
 * The base of the builders of one glyph of a glyph table: the glyph is made from the glyph's
 * own slice of the table's data, and written back as those bytes, unchanged.
 */
public abstract class CollectionBase<T extends ByteSequenceHolder> extends LazyBufferState<T>
{
    public CollectionBase(AnnotationSettings data)
    {
        super(data);
    }

    public CollectionBase(ByteBuffer3 data)
    {
        super(data);
    }

    /** The glyph's bytes: a new source is taken as it is. */
    @Override
    public void notifyChanged()
    {
    }

    @Override
    public int getCount()
    {
        AnnotationSettings data = currentSource();
        return data == null ? 0 : data.length();
    }

    @Override
    public boolean hasCapacity()
    {
        return true;
    }

    @Override
    public int fillBuffer(ByteBuffer3 target)
    {
        AnnotationSettings data = currentSource();
        return data == null ? 0 : data.copyTo(target);
    }
}
