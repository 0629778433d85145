/*
 * Parses a table box from a ByteSource4. The constructor reads, starting at contentOffset, a
 * 16-bit record count and then that many 6-byte records, each holding 16-bit key, index and offset
 * fields at bytes 0, 2 and 4. The records go into a synchronized Hashtable keyed by key. Lookups
 * go by key through getOffsetForKey and getIndexForKey, or scan every record for a matching offset
 * in findKeyForOffset.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Hashtable;
import com.spire.ms.System.Collections.IEnumerator;

public final class RecordTable5 extends BoxHeader
{
    private Hashtable records;
    private int count;
    
    public RecordTable5(final ByteSource4 stream, final int offset) {
        super(stream, offset);
        // Wrapped by Hashtable.sync so that individual get and put calls are synchronized.
        records = Hashtable.sync(new Hashtable());
        loadRecords();
    }
    
    private int readIndex(final byte[] buf) {
        return Bytes.readInt16(buf, 2);
    }
    
    private int getIndex(final int[] record) {
        return record[1];
    }
    
    private int readKey(final byte[] buf) {
        return Bytes.readInt16(buf, 0);
    }
    
    private int readOffset(final byte[] buf) {
        return Bytes.readInt16(buf, 4);
    }
    
    private int getKey(final int[] record) {
        return record[0];
    }
    
    private int getOffset(final int[] record) {
        return record[2];
    }
    
    // Reads the 16-bit record count followed by 6-byte records (key, index, offset).
    private void loadRecords() {
        final byte[] buf = new byte[8];
        stream.seek(contentOffset);
        stream.read(buf, 0, 2);
        // The mask reads the count as unsigned, giving 0 to 65535.
        count = (Bytes.readInt16(buf, 0) & 0xFFFF);
        // Records start right after the 2-byte count.
        int current = contentOffset + 2;
        int i = 0;
        stream.seek(current);
        while (i < count) {
            // There is no seek inside the loop, so each read continues from where the previous one
            // ended.
            stream.read(buf, 0, 6);
            Bytes.readInt16(buf, 0);
            final int[] record = new int[] { readKey(buf), readIndex(buf), readOffset(buf) };
            // A later record with the same key replaces the earlier one, while count still
            // includes both.
            records.put(getKey(record), record);
            i++;
        }
    }
    
    /**
     * Linear scan; Hashtable iteration order is not defined, so if several records share an
     * offset, any of their keys may be returned. When nothing matches, the offset itself is
     * returned.
     */
    public int findKeyForOffset(final int offset) {
        IEnumerator keys = records.getKeys().iterator();
        while (keys.hasNext()) {
            final Object key = keys.next();
            final int[] record = (int[])records.get(key);
            if (offset == getOffset(record)) {
                return getKey(record);
            }
        }
        return offset;
    }
    
    public int getCount() {
        return count;
    }
    
    public int getOffsetForKey(final int key) {
        // A key with no record gives null here, and getOffset then throws NullPointerException.
        final int[] record = (int[])records.get(key);
        return getOffset(record);
    }
    
    @Override
    public String toString() {
        // Lists the type label and count, then each record's key, index and offset.
        final StrBuilder sb = new StrBuilder(LogicalTreeHelper.unscramble("")).append2(typeLabel).append2("  ");
        sb.append2(TransparentColorMode.decodeString("")).append2(DataConverter.integerToString(count));
        IEnumerator keys = records.getKeys().iterator();
        while (keys.hasNext()) {
            final Object key = keys.next();
            final int[] record = (int[])records.get(key);
            sb.append2(typeLabel).append2("  ").append2(LogicalTreeHelper.unscramble("")).append2(DataConverter.integerToString(getKey(record))).append2(TransparentColorMode.decodeString("")).append2(LogicalTreeHelper.unscramble("")).append2(DataConverter.integerToString(getIndex(record))).append2(TransparentColorMode.decodeString("")).append2(LogicalTreeHelper.unscramble("")).append2(DataConverter.integerToString(getOffset(record)));
        }
        sb.append2("");
        return sb.toString();
    }
    
    public int getIndexForKey(final int key) {
        // A key with no record gives null here, and getIndex then throws NullPointerException.
        final int[] record = (int[])records.get(key);
        return getIndex(record);
    }
    
    static {
        RecordTable5.boxType = 1667523942;
    }
}
