package com.spire.pdf.packages;

import java.util.Iterator;

public final class SixByteRecordList extends LazyIndexedList<SixByteRecord>
{
    /**
     * Creates a list over the given buffer.
     *
     * @param buffer The buffer to use.
     */
    public SixByteRecordList(final AnnotationSettings buffer) {
        super(buffer);
    }
    
    /**
     * Creates a list over the given byte buffer.
     *
     * @param dataBuffer The buffer to use as an input source.
     */
    public SixByteRecordList(final ByteBuffer3 dataBuffer) {
        super(dataBuffer);
    }
    
    @Override
    public SixByteRecord createItem(final AnnotationSettings buffer, final int index) {
        return new SixByteRecord(buffer, index);
    }
    
    @Override
    public int stride() {
        return 6;
    }
    
    /**
     * Returns the first item whose key equals the given value.
     *
     * @param key The key to look for.
     * @return The matching item, or null if none matches.
     */
    public SixByteRecord findByKey(final int key) {
        final Iterator<SixByteRecord> iterator = this.iterator();
        while (iterator.hasNext()) {
            final SixByteRecord item = iterator.next();
            if (item.key == key) {
                return item;
            }
        }
        return null;
    }
    
    public static int computeOffset3(final int n) {
        return n * 6 + 2;
    }
}
