package com.spire.pdf.packages;

public class IndexedItem extends BaseFilter implements IndexHolder
{
    public int idx;

    /** The item over its table data, at the index its factory gives (-1 where none is set yet). */
    public IndexedItem(PageContext header, AnnotationSettings data, int index, Object marker)
    {
        super(header, data);
        idx = index;
    }

    public static void assignIndex(IndexedItem item, int value)
    {
        item.setIndex(value);
    }

    @Override
    @Alias
    @Deprecated
    public void setIndex(int value)
    {
        idx = value;
    }
}
