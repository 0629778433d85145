/*
 * A list of fixed-stride records read lazily from an AnnotationSettings source. A count is read at
 * position, and item i is created on demand at base + stride() * i. While items is null, get,
 * iterator, contains and size read from the source. Once add or write calls materialize, every
 * item is copied into an ArrayList and reads use that copy. write stores the count at position,
 * lets each item write itself from base onward, and returns the bytes used plus the header.
 */
package com.spire.pdf.packages;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class LazyIndexedList<T extends WritableRecord> implements
        Iterable<T>
{

    /**
     * Width of the count field, added to the result of write; it is also the default gap between
     * position and base.
     */
    public static final int HEADER_SIZE = 2;

    private static final int DEFAULT_OFFSET = 0;

    /**
     * When null, the constructor leaves count at 0.
     */
    public final AnnotationSettings source;

    private final ByteBuffer3 sink;

    public final int position;

    private final int base;

    /**
     * The source count minus the constructor's offset, raised by add; size returns it only while
     * items is null.
     */
    private int count;

    /**
     * Null until materialize runs; after that, every read uses this list instead of the source.
     */
    private List<T> items;

    public LazyIndexedList(AnnotationSettings source)
    {
        this(source, DEFAULT_OFFSET);
    }

    public LazyIndexedList(AnnotationSettings source, int offset)
    {
        // The count is at byte 0 and the items begin right after it, at 2.
        this(source, offset, 0, 2);
    }

    public LazyIndexedList(AnnotationSettings source, int offset, int position)
    {
        // Items begin right after the count; for example, position 10 gives base 12.
        this(source, offset, position, position + 2);
    }

    public LazyIndexedList(AnnotationSettings source, int offset, int position, int base)
    {
    	this.source = source;
        this.sink = null;
        this.position = position;
        this.base = base;

        if (source != null)
        {
            // offset lowers the stored count; for example, a stored 5 with offset 1 gives 4 items.
            this.count = source.readUShort(position + 0) - offset;
        }
    }

    /**
     * If other has already materialized, both lists share one ArrayList. An add through one then
     * shows up in the other's iteration and size, while the other's count stays unchanged.
     */
    public LazyIndexedList(LazyIndexedList<T> other)
    {
        this.source = other.source;
        this.sink = other.sink;
        this.position = other.position;
        this.base = other.base;

        this.count = other.count;
        this.items = other.items;
    }

    private int computeOffset(int index)
    {
        return this.linearIndex(this.base, index);
    }

    private void materialize()
    {
        if (this.items == null)
        {
            // collect into a local list first so that iteration still reads from the source
            List<T> list = new ArrayList<T>(this.count);
            for (T item : this)
            {
                list.add(item);
            }
            this.items = list;
        }
    }

    public static int offsetOf(LazyIndexedList iList, int index)
    {
        return iList.computeOffset(index);
    }

    /**
     * Walking back from the last character, XORs it and every second character before it with 0x2b
     * and the rest with 0x23. For length 3, indexes 2 and 0 use 0x2b and index 1 uses 0x23.
     * Applying it twice returns the input, and a non-String argument throws ClassCastException.
     */
    public static String decodeString(Object encoded)
    {
        String text = (String) encoded;
        int length = text.length();
        char[] chars = new char[length];
        int index = length - 1;
        // walk backwards, alternating the two XOR keys
        while (index >= 0)
        {
            chars[index] = (char) (text.charAt(index) ^ 0x2b);
            int next = index - 1;
            // Reached only for odd lengths, once index 0 has taken 0x2b; an empty string skips the
            // loop.
            if (next < 0)
            {
                break;
            }
            index = next - 1;
            chars[next] = (char) (text.charAt(next) ^ 0x23);
        }
        return new String(chars);
    }

    public static int countOf(LazyIndexedList iList)
    {
        return iList.count;
    }

    /**
     * Materializes first, because writing needs the item objects even if they were never read.
     * Each item's returned length decides where the next starts, so spacing follows writeTo and
     * not stride(). For example, base 12 and two 6-byte items end at 24 and return 14.
     */
    public int write(ByteBuffer3 target)
    {
        this.materialize();

        target.putShort(this.position + 0, this.count);

        int offset = this.base;
        for (T item : this.items)
        {
            int length = item.writeTo(target, offset);

            offset += length;
        }

        // HEADER_SIZE is added even when position and base are not adjacent.
        return offset - this.base + HEADER_SIZE;
    }

    public abstract T createItem(AnnotationSettings source, int position);

    public abstract int stride();

    /**
     * Before materialization, each call builds a new item through createItem, and that branch does
     * not check index against count.
     */
    public T get(int index)
    {
        return this.items != null ? this.items.get(index) : createItem(this.source, this.computeOffset(index));
    }

    /**
     * Offset just past the last item by stride; for example, base 12, stride 6 and size 3 give 30.
     */
    public int endOffset()
    {
        return this.computeOffset(this.size());
    }

    private int linearIndex(int base, int index)
    {
        return this.stride() * index + base;
    }

    /**
     * Materializes before appending, so the source is not read again; returns this for chaining.
     */
    public LazyIndexedList<T> add(T item)
    {
        this.materialize();
        this.count++;
        this.items.add(item);

        return this;
    }

    @Override
    public Iterator<T> iterator()
    {
        return this.items != null ? this.items.iterator() : new LazyListIterator(this);
    }

    /**
     * In the source branch the test is value.equals(item), so a null value throws once the list
     * has any item.
     */
    public boolean contains(T value)
    {
        if (this.items == null)
        {
            Iterator<T> iterator = iterator();
            while (iterator.hasNext())
            {
                T item = iterator.next();
                if (value.equals(item))
                {
                    return true;
                }
            }

            return false;
        }

        return this.items.contains(value);
    }

    public int size()
    {
        return this.items != null ? this.items.size() : this.count;
    }

    public static String decodeText(String value) {
        return value;
    }

    public static String unscramble(String value) {
        return value;
    }
}
