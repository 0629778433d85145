package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Collections.msArrayList;

import java.util.Iterator;

/**
 * The character properties of a run of text in a Word binary document (a CHPX): the count of
 * bytes that follow, in one byte, then the property modifiers (TaggedValue) that set each
 * property. Two are equal when they set the same properties to the same values in the same order.
 */
public class ResourceOptions2 extends PdfNodeEncoder {
    private ArrayList items = new ArrayList();
    private int size;

    /** The property modifiers, in order. */
    public ArrayList getItems() {
        return items;
    }

    // The other names its callers give the list of property modifiers.

    public ArrayList getProperties() {
        return items;
    }

    public ArrayList getEntries() {
        return items;
    }

    public ArrayList getFlags() {
        return items;
    }

    /**
     * Fixes the count of bytes that the modifiers take, as the record stores it, once the last
     * modifier is added.
     */
    public void complete() {
        size = 0;
        for (Iterator iterator = items.iterator(); iterator.hasNext(); ) {
            size += ((TaggedValue) iterator.next()).getLength();
        }
    }

    @Override
    public void writeTo(PdfDataWriter writer) {
        writer.writeByte((byte) size);
        for (Iterator iterator = items.iterator(); iterator.hasNext(); ) {
            ((TaggedValue) iterator.next()).accept(writer);
        }
    }

    @Override
    public void readFrom(InputReader reader) {
        size = reader.readByte() & 0xFF;
        long end = reader.getInput().getPosition() + size;
        while (reader.getInput().getPosition() < end) {
            TaggedValue item = new TaggedValue();
            item.read(reader);
            msArrayList.add(items, item);
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof ResourceOptions2)) {
            return false;
        }
        ArrayList other = ((ResourceOptions2) obj).items;
        if (other.size() != items.size()) {
            return false;
        }
        for (int i = 0; i < items.size(); i++) {
            if (!items.get(i).equals(other.get(i))) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        int hash = items.size();
        for (Iterator iterator = items.iterator(); iterator.hasNext(); ) {
            hash = hash * 31 + ((TaggedValue) iterator.next()).getHeader().getCode();
        }
        return hash;
    }
}
