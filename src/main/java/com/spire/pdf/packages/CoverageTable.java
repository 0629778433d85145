/*
 * A table backed by a byte source whose layout is a 24-byte header followed by a count of 16-bit
 * entries. The entry list is parsed lazily on first use. Once the list is parsed or set,
 * fillBuffer rebuilds the output field by field instead of copying the raw bytes. reload and
 * notifyChanged drop the list, so the next access parses the source again. The factory methods
 * size the slice from the stored count before constructing.
 */
package com.spire.pdf.packages;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class CoverageTable extends LookupTable<LookupEntry> {

    private List<Integer> offsets;
    private ByteFieldBlock lookup;

    private CoverageTable()
    {

        // Unlike the other constructors, which leave lookup null for getLookup to slice lazily,
        // the empty table creates its lookup block directly.
        super(24, 5);
        lookup = ByteFieldBlock.create();
    }

    private CoverageTable(AnnotationSettings data, int offset, int flags)
    {
        super(data, offset, flags);
    }

    private CoverageTable(ByteBuffer3 data, int offset, int flags)
    {
        super(data, offset, flags);
    }

    public static CoverageTable createEmpty()
    {
        return new CoverageTable();
    }

    public static CoverageTable fromSource(ByteBuffer3 source, int offset, int length, int flags)
    {
        // Example: a stored count of 3 gives a slice of 24 + 3*2 = 30 bytes starting at offset.
        int sliceLength = computeLength(source, offset, length, flags);
        return new CoverageTable(source.slice(offset, sliceLength), length, flags);
    }

    public static CoverageTable fromTable(AnnotationSettings table, int offset, int length, int flags)
    {
        int sliceLength = computeLength(table, offset, length, flags);
        return new CoverageTable(table.slice(offset, sliceLength), length, flags);
    }

    private void readHeader(AnnotationSettings data)
    {
        if (offsets == null)
        {
            offsets = new ArrayList<>();
        }
        else
        {
            // A repeat parse reuses the existing list object, emptied first so entries are not
            // appended twice.
            offsets.clear();
        }

        if (data != null)
        {
            int offsetCount = LookupEntry.readCount(data, 0);
            for (int i = 0; i < offsetCount; i++)
            {
                // Entry i sits at byte 24 + 2*i, so entry 2 is read from byte 28.
                offsets.add((int) data.readShort(8 * 3 + i * 2));
            }
        }
    }

    private List<Integer> getOffsets()
    {
        if (offsets == null)
        {
            // Parsing happens only while the list is null; after reload clears it, the next call
            // parses the current source again.
            readHeader(super.currentSource());
            super.activate();
        }

        return offsets;
    }

    private static int computeLength(AnnotationSettings data, int offset, int length, int flags)
    {
        int offsetCount = LookupEntry.readCount(data, offset);
        return 8 * 3 + (offsetCount * 2);
    }

    public static List offsetsOf(CoverageTable table)
    {
        return table.getOffsets();
    }

    public void setFormat(int formatId)
    {
        getRaw().putInt(8 * 1, formatId);
    }

    @Override
    public Iterator<Element2> entries()
    {
        return new EntryIterator(this);

    }

    public void setOffsets(List<Integer> offsets)
    {
        this.offsets = offsets;
        // Keeps the caller's list object itself, so later changes to that list show up in
        // fillBuffer and getCount.
        activate();
    }


    @Override
    public void reload() {

        super.reload();
        offsets = null;
    }

    @Override
    public int getCount() {

        // Before parsing, the count is the raw source size; afterwards it is recomputed, for
        // example 4 entries give 4*2 + 24 = 32.
        return offsets == null? currentSource().size() : offsets.size() * 2 + 8 * 3;
    }

    @Override
    public void notifyChanged()
    {
        reload();
    }

    @Override
    public int getDelta(int index)
    {
        computeValue(index);
        // binarySearch needs the list sorted ascending; the found position is scaled by the entry
        // size from the header, so position 3 with entry size 6 yields 18.
        int codeIndex = Collections.binarySearch(getOffsets(), index);

        return codeIndex != -1 ? codeIndex * getEntrySize() : -1;
    }

    @Override
    public int getOffset() {

        // Returns the number of entries, not a byte position.
        return getOffsets().size();
    }

    public ByteFieldBlock getLookup()
    {
        if (lookup == null)
        {
            // The lookup block covers the 8 bytes starting at byte 12 of the raw data.
            ByteBuffer3 data = getRaw().slice(8 * 1 + 4 * 1, 4 * 2);
            lookup = new ByteFieldBlock(data);
            activate();
        }

        return lookup;
    }

   /*
    *
    * 将数据填充到缓冲区中。
    *
    */
    @Override
    public int fillBuffer(ByteBuffer3 target)
    {
        int offset = 0;

        offset += super.writeTo(target);

        // Without a parsed or set list, every byte after the first 8 is copied unchanged from the
        // source.
        if (!hasCapacity())
        {
            offset += currentSource().slice(8 * 1).copyTo(target.slice(8 * 1));
        }
        else
        {
            // The values returned by each put are summed into offset, which places the lookup
            // block, then the count, then one short per entry one after another.
            offset += target.putInt(8 * 1, getEntrySize());

            offset += getLookup().fillBuffer(target.slice(offset));

            offset += target.putInt(offset, offsets.size());

            for (Integer offsetValue : offsets)
            {
                offset += target.putShort(offset, offsetValue);
            }
        }

        return offset;
    }

    @Override
    public boolean hasCapacity()
    {
        // True exactly when an entry list exists, which decides which branch fillBuffer takes.
        return offsets != null;
    }

    public List<Integer> getOffsetList()
    {
        return getOffsets();
    }

    @Override
    public int getValue(int position) {
        return getEntrySize();
    }

    @Override
    public LookupEntry createItem(AnnotationSettings data)
    {
        return new LookupEntry(data, getBaseOffset(), getLength(), null);
    }

    public int getEntrySize()
    {
        // The entry size is stored as an int at byte 8 of the current source.
        return currentSource().readInt(8 * 1);
    }


}
