package com.spire.pdf.packages;

import java.io.ByteArrayOutputStream;

/**
 * Collects the items of a font's index table one after another and builds the
 * table: the number of items, the size of its offsets (the one given, larger when
 * the data needs it), the offsets (1-based, one past each item's end) and the items'
 * bytes in order.
 */
public class BlockCollector {
    private final byte offsetSize;
    private final ByteArrayOutputStream data = new ByteArrayOutputStream();
    private final java.util.List<Integer> offsets = new java.util.ArrayList<Integer>();

    public BlockCollector(byte offsetSize) {
        this.offsetSize = offsetSize;
        offsets.add(1);
    }

    public void append(byte[] item) {
        data.write(item, 0, item.length);
        offsets.add(offsets.get(offsets.size() - 1) + item.length);
    }

    public BitPoly getTable() {
        int count = offsets.size() - 1;
        int[] table = new int[offsets.size()];
        for (int i = 0; i < table.length; i++) {
            table[i] = offsets.get(i);
        }
        int last = table[table.length - 1];
        int size = Math.max(offsetSize & 0xFF, 1);
        while (size < 4 && last >= (1 << (8 * size))) {
            size++;
        }
        BitPoly poly = new BitPoly();
        poly.setLength(count);
        poly.setCount(count);
        poly.setFlag((byte) size);
        poly.setCoefficients(table);
        poly.setData(data.toByteArray());
        return poly;
    }
}
