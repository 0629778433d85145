package com.spire.pdf.packages;

import java.util.Map;
import java.util.TreeMap;

/**
 * The tables of a font being packed, by tag, written out as an sfnt font: the offset table, one
 * record a table (tag, checksum, offset, length) in tag order, then the tables, each padded to
 * four bytes.
 */
public class ResourceRegistry2 {
    /** Writes the font header table into the registry under its own tag. */
    public final class HeadTableWriter {
        public void write(FontHeaderTable header) {
            putTable(header.getKind(), header.getBuffer());
        }
    }

    private final TreeMap<Integer, byte[]> tables = new TreeMap<Integer, byte[]>();

    /** Keeps a table's bytes; a null table is kept empty. */
    public void putTable(int tag, AnnotationSettings data) {
        byte[] bytes = new byte[data == null ? 0 : data.length()];
        if (bytes.length > 0) {
            data.readBytes(0, bytes, 0, bytes.length);
        }
        this.tables.put(tag, bytes);
    }

    public void putTableData(int tag, byte[] data) {
        this.tables.put(tag, data == null ? new byte[0] : data);
    }

    public HeadTableWriter getHeaderWriter() {
        return new HeadTableWriter();
    }

    public byte[] toByteArray() {
        int count = this.tables.size();
        int size = 12 + 16 * count;
        for (byte[] table : this.tables.values()) {
            size += (table.length + 3) & ~3;
        }
        byte[] out = new byte[size];
        int power = 1;
        int log = 0;
        while (power * 2 <= count) {
            power *= 2;
            log++;
        }
        putInt(out, 0, 0x00010000);
        putShort(out, 4, count);
        putShort(out, 6, power * 16);
        putShort(out, 8, log);
        putShort(out, 10, count * 16 - power * 16);
        int record = 12;
        int offset = 12 + 16 * count;
        for (Map.Entry<Integer, byte[]> entry : this.tables.entrySet()) {
            byte[] table = entry.getValue();
            System.arraycopy(table, 0, out, offset, table.length);
            putInt(out, record, entry.getKey());
            putInt(out, record + 4, checksum(out, offset, (table.length + 3) & ~3));
            putInt(out, record + 8, offset);
            putInt(out, record + 12, table.length);
            record += 16;
            offset += (table.length + 3) & ~3;
        }
        return out;
    }

    private static int checksum(byte[] data, int offset, int length) {
        int sum = 0;
        for (int i = offset; i < offset + length; i += 4) {
            sum += ((data[i] & 0xFF) << 24) | ((data[i + 1] & 0xFF) << 16) | ((data[i + 2] & 0xFF) << 8) | (data[i + 3] & 0xFF);
        }
        return sum;
    }

    private static void putInt(byte[] data, int offset, int value) {
        putShort(data, offset, value >>> 16);
        putShort(data, offset + 2, value);
    }

    private static void putShort(byte[] data, int offset, int value) {
        data[offset] = (byte) (value >> 8);
        data[offset + 1] = (byte) value;
    }
}
