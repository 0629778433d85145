package com.spire.pdf.packages;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * One bitmap size record of an embedded-bitmap location table (OpenType EBLC/CBLC): 48 bytes that
 * give where the size's array of index subtables stands in the table and how long the subtables
 * are, how many there are, then the line metrics, glyph range, ppem, bit depth and flags; with
 * the index subtables themselves, read from the table when first asked for.
 */
public final class HintEntry {
    private static final int RECORD_LENGTH = 48;
    private static final int INDEX_SUBTABLE_ARRAY_OFFSET = 0;
    private static final int INDEX_TABLES_SIZE = 4;
    private static final int NUMBER_OF_INDEX_SUBTABLES = 8;
    /** Each index subtable array entry: first and last glyph (2 bytes each), offset (4). */
    private static final int INDEX_SUBTABLE_ENTRY_LENGTH = 8;

    private final AnnotationSettings record;
    private final AnnotationSettings table;
    private int dataOffset;
    private int dataLength;
    private List<LookupTable> hints;

    private HintEntry(AnnotationSettings record, AnnotationSettings table) {
        this.record = record;
        this.table = table;
        this.dataOffset = record.readInt(INDEX_SUBTABLE_ARRAY_OFFSET);
        this.dataLength = record.readInt(INDEX_TABLES_SIZE);
    }

    /** The size record read from its 48 bytes, its index subtables standing in the given table. */
    public static HintEntry read(AnnotationSettings record, AnnotationSettings table) {
        return new HintEntry(record, table);
    }

    /** The index subtables of the size, in the order of its index subtable array. */
    public List<LookupTable> getHints() {
        if (this.hints == null) {
            this.hints = new ArrayList<LookupTable>();
            int count = this.record.readInt(NUMBER_OF_INDEX_SUBTABLES);
            for (int i = 0; i < count; i++) {
                this.hints.add(LookupTable.createFromTable(this.table, this.dataOffset, i));
            }
        }
        return this.hints;
    }

    /**
     * The bytes the size takes when written: its record, its index subtable array and its
     * subtables, each padded to 4 bytes; negative where a subtable's size is not yet fixed.
     */
    public int getCount() {
        int size = RECORD_LENGTH;
        boolean variable = false;
        for (LookupTable hint : getHints()) {
            int hintSize = hint.getCount();
            variable = variable || hintSize <= 0;
            size += INDEX_SUBTABLE_ENTRY_LENGTH + Math.abs(hintSize) + AlignUtil.paddingFor(Math.abs(hintSize), 4);
        }
        return variable ? -size : size;
    }

    /** Each glyph of the size, by its id, with where its bitmap data stands. */
    public Map<Integer, Element2> toMap() {
        Map<Integer, Element2> map = new TreeMap<Integer, Element2>();
        for (LookupTable hint : getHints()) {
            Iterator<Element2> entries = hint.entries();
            while (entries.hasNext()) {
                Element2 entry = entries.next();
                map.put(Element2.getOrder(entry), entry);
            }
        }
        return map;
    }

    /** Where the size's index subtable array is written, from the start of the table. */
    public void setDataOffset(int dataOffset) {
        this.dataOffset = dataOffset;
    }

    /** How many bytes the size's index subtable array and subtables take. */
    public void setDataLength(int dataLength) {
        this.dataLength = dataLength;
    }

    /** Whether every index subtable can be written. */
    public boolean hasCapacity() {
        for (LookupTable hint : getHints()) {
            if (!hint.hasCapacity()) {
                return false;
            }
        }
        return true;
    }

    /** Writes the 48-byte record with the subtables' offset, length and count as they are now. */
    public int fillBuffer(ByteBuffer3 buffer) {
        this.record.copyTo(buffer.slice(0, RECORD_LENGTH));
        buffer.putInt(INDEX_SUBTABLE_ARRAY_OFFSET, this.dataOffset);
        buffer.putInt(INDEX_TABLES_SIZE, this.dataLength);
        buffer.putInt(NUMBER_OF_INDEX_SUBTABLES, getHints().size());
        return RECORD_LENGTH;
    }
}
