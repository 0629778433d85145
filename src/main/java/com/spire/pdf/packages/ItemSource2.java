package com.spire.pdf.packages;

import java.util.Iterator;

/**
 * The "name" table of a font: its name records, each naming a string of the font (family,
 * style, full name, version ...) for a platform, encoding and language, and the strings
 * themselves in the storage area after the records.
 */
public final class ItemSource2 extends AbstractStreamFilter implements Iterable<Item> {
    private static final int COUNT = 2;
    private static final int STRING_OFFSET = 4;
    private static final int RECORDS = 6;
    private static final int RECORD_SIZE = 12;

    private final ItemFilter filter;

    public ItemSource2(PageContext context, AnnotationSettings data, ItemFilter filter) {
        super(context, data);
        this.filter = filter;
    }

    private static int recordOffset(int index) {
        return RECORDS + index * RECORD_SIZE;
    }

    /** The number of name records. */
    public int size() {
        return reader.readUShort(COUNT);
    }

    /** The platform of the record. */
    public int getStartA(int index) {
        return reader.readUShort(recordOffset(index));
    }

    /** The encoding of the record. */
    public int getStartB(int index) {
        return reader.readUShort(recordOffset(index) + 2);
    }

    /** The language of the record. */
    public int getEndA(int index) {
        return reader.readUShort(recordOffset(index) + 4);
    }

    /** The name the record gives. */
    public int getEndB(int index) {
        return reader.readUShort(recordOffset(index) + 6);
    }

    /** The bytes of the record's string. */
    public byte[] getNameBytes(int index) {
        int length = reader.readUShort(recordOffset(index) + 8);
        int offset = reader.readUShort(STRING_OFFSET) + reader.readUShort(recordOffset(index) + 10);
        byte[] bytes = new byte[length];
        reader.readBytes(offset, bytes, 0, length);
        return bytes;
    }

    /** The bytes of the string of the given platform, encoding, language and name, or null. */
    public byte[] getNameBytes(int platformId, int encodingId, int languageId, int nameId) {
        QuadRangeFilter match = new QuadRangeFilter(this, platformId, encodingId, languageId, nameId);
        for (int index = 0; index < size(); index++) {
            if (match.matches(getStartA(index), getStartB(index), getEndA(index), getEndB(index))) {
                return getNameBytes(index);
            }
        }
        return null;
    }

    public Item get(int index) {
        return new Item(getStartA(index), getStartB(index), getEndA(index), getEndB(index), getNameBytes(index));
    }

    /** The records the table's filter lets through, all of them without one. */
    @Override
    public Iterator<Item> iterator() {
        return new ItemFilterIterator(this, this.filter, null);
    }
}
