/*
 * Abstract base for entries read from a byte source, each tagged with a CellFlags kind and a
 * CmapKey header. createFromType reads a 16-bit type code at an offset and builds the matching
 * subclass. createEmpty builds blank entries for only two kinds. By default an entry copies its
 * source bytes unchanged when filling a buffer, and its count is the source size. Size and offset
 * are taken from the header, not from the data.
 */
package com.spire.pdf.packages;

public abstract class ObjectEntry2<T extends EntryItem> extends TwoPartBase<T>
{
    private final CmapKey header;
    private final CellFlags kind;
    /**
     * Stays 0 until setIndex is called.
     */
    private int index;

    public ObjectEntry2(AnnotationSettings data, CellFlags kind, CmapKey header)
    {
        super(data);
        this.kind = kind;
        this.header = header;
    }

    public ObjectEntry2(ByteBuffer3 data, CellFlags kind, CmapKey header)
    {
        super(data);
        this.kind = kind;
        this.header = header;
    }

    public static ObjectEntry2<? extends EntryItem> createFromType(AnnotationSettings data, int offset, CmapKey header)
    {
        // The type code is read as a short at offset; kinds that no case matches leave the result
        // null, so callers must check for null.
        CellFlags type = CellFlags.valueOf(data.readShort(offset));

        ObjectEntry2<? extends EntryItem> objectToReturn = null;
        switch (type)
        {
            case OBJECT_NODE:
                objectToReturn = new ObjectNode(data, offset, header);
                break;
            case GENERIC:
                objectToReturn = new GenericEntry(data, offset, header);
                break;
            case FUNC_ENTRY:
                objectToReturn = new FuncEntry(data, offset, header);
                break;
            case SIMPLE:
                objectToReturn = new FlagEntry(data, offset, header);
                break;
            case PAGE_OBJECT_LIST:
                objectToReturn = new PageObjectList(data, offset, header);
                break;
            case ELEMENT_COLLECTION:
                objectToReturn = new ElementCollection2(data, offset, header);
                break;
            case XREF_ENTRY:
                objectToReturn = new SegmentedCoverageTable(data, offset, header);
                break;
            case INDIRECT_ARRAY:
                objectToReturn = new IndirectArrayRef(data, offset, header);
                break;
            case CELL_LIST:
                objectToReturn = new CellList(data, offset, header);
                break;
        }

        return objectToReturn;
    }

    public static ObjectEntry2<? extends EntryItem> createEmpty(CellFlags type, CmapKey header)
    {
        ObjectEntry2<? extends EntryItem> objectToReturn = null;

        // Only OBJECT_NODE and FUNC_ENTRY have empty forms, built with null data and offset 0;
        // every other kind returns null.
        switch (type)
        {
            case OBJECT_NODE:
                objectToReturn = new ObjectNode(null, 0, header);
                break;

            case FUNC_ENTRY:
                objectToReturn = new FuncEntry(null, 0, header);
                break;
        }

        return objectToReturn;
    }

    public void setIndex(int index)
    {
        this.index = index;
    }

    public int getSize()
    {
        // The size is the header's encoding id.
        return getHeader().getEncodingId();
    }

    public CellFlags getKind()
    {
        return kind;
    }

    @Override
    public int getCount()
    {
        return currentSource().size();
    }

    @Override
    public void notifyChanged()
    {
        // 忽略此事件。
    }

    public int getIndex()
    {
        return index;
    }

    public int getOffset()
    {
        // The offset is the header's platform id.
        return getHeader().getPlatformId();
    }

    @Override
    public int fillBuffer(ByteBuffer3 target)
    {
        return currentSource().copyTo(target);
    }

    @Override
    public boolean hasCapacity()
    {
        return true;
    }

    @Override
    public String toString()
    {
        // The format string comes from decodeString and receives the header and the kind, in that
        // order.
        return String.format(FormatText.decodeString(""), getHeader(), getKind());
    }

    public CmapKey getHeader()
    {
        return header;
    }
}
