package com.spire.pdf.packages;

/**
 * One entry of an item list: a string table entry of ListEntryBase whose extra data, as many
 * bytes as its header gives, is kept as read and written back the same.
 */
public class ListEntry extends ListEntryBase {
    @Override
    public Object readItem(InputReader reader, int count) {
        RawDataSegment extra = new RawDataSegment(count);
        extra.encode(reader);
        return extra;
    }
}
