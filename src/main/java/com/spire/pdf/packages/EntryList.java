/*
 * A record array with two kinds of item. The base's items hold numbers read as unsigned 32-bit
 * values and written with writeInt. The auxItems hold StyledNode records, each taking a fixed
 * element size. serializedSize adds up the bytes of both lists.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;

public class EntryList extends ArrayRecord {
    public EntryList() {
        super();
    }

    public EntryList(long value) {
        super(value);
        // The value constructor fixes the element size at 8, which readAuxItem uses as each
        // record's width.
        super.setElementSize((long) 8);
    }

    @Override
    public void writeItem(PdfDataWriter writer, Object item) {
        // A failure is printed and not rethrown, so writing carries on with the next item.
        try {
            BinaryUtils.writeInt(writer, (Long) item);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Counts 4 bytes per short entry and 8 per long one. For example, 3 short and 2 long entries
     * give 12 + 16 = 28.
     */
    public int serializedSize() {
        return 4 * this.getShortRefs().size() + 8 * this.getLongRefs().size();
    }

    public ArrayList getShortRefs() {
        return items;
    }

    @Override
    public Object readAuxItem(InputReader reader) {
        // Remembers the start so that, however much the node consumes, the reader ends exactly one
        // element size further on.
        long index = reader.getStream().getPosition();
        StyledNode longRecord = new StyledNode();
        longRecord.encode(reader);
        reader.getStream().seek(index + (long) (super.getElementSize()));
        return longRecord;
    }

    public ArrayList getLongRefs() {
        return auxItems;
    }

    @Override
    public Object readItem(InputReader reader) {
        Long value = null;
        // On failure the stack trace is printed and null is returned in place of a number.
        try {
            value = Long.valueOf((long) BinaryUtils.readUnsignedInt(reader));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }

    @Override
    public void writeAuxItem(PdfDataWriter writer, Object item) {
        ((StyledNode) item).save(writer);
    }
}
