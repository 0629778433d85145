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

    // The table is a horizontal device metrics (hdmx) table: a version, the record count and the
    // size of a record, then per record the pixel size, the widest width and one width per glyph
    // (the glyph count is the index its factory sets).

    /** The count of device width records (one per pixel size). */
    public int glyphCount()
    {
        return data.readUShort(2);
    }

    /** The size of one device width record, in bytes. */
    public int sizeValue()
    {
        return data.readInt(4);
    }

    /** The pixel size of the record. */
    public int hintValue(int record)
    {
        return data.readUnsignedByte(8 + record * sizeValue());
    }

    /** The widest width of the record. */
    public int hintFlag(int record)
    {
        return data.readUnsignedByte(8 + record * sizeValue() + 1);
    }

    /** The width of the glyph at the record's pixel size. */
    public int hintAt(int record, int glyph)
    {
        return data.readUnsignedByte(8 + record * sizeValue() + 2 + glyph);
    }
}
