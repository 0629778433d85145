package com.spire.pdf.packages;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * Reads the fonts of an OpenType/TrueType file: one font, or each font of a collection ('ttcf').
 * A font's table directory gives its sfnt version and, for each table, its tag, checksum, offset
 * and length (offsets from the start of the file); each table is made by the builder its tag
 * asks for, from the table's bytes.
 */
public final class FontFileFactory {
    private static final int COLLECTION_TAG = 0x74746366; // 'ttcf'

    private static final FontFileFactory INSTANCE = new FontFileFactory();

    private FontFileFactory() {
    }

    public static FontFileFactory getInstance() {
        return INSTANCE;
    }

    /** The fonts of the file whose bytes the stream gives. */
    public Document2[] readFonts(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int count;
        while ((count = in.read(buffer)) > 0) {
            out.write(buffer, 0, count);
        }
        return readFonts(out.toByteArray());
    }

    /** The fonts of the file: the fonts of a collection in order, else the one font. */
    public Document2[] readFonts(byte[] data) {
        if (readInt(data, 0) != COLLECTION_TAG) {
            return new Document2[] {readFont(data, 0)};
        }
        int fontCount = readInt(data, 8);
        Document2[] fonts = new Document2[fontCount];
        for (int i = 0; i < fontCount; i++) {
            fonts[i] = readFont(data, readInt(data, 12 + 4 * i));
        }
        return fonts;
    }

    private static Document2 readFont(byte[] data, int directory) {
        int version = readInt(data, directory);
        int tableCount = ((data[directory + 4] & 0xFF) << 8) | (data[directory + 5] & 0xFF);
        Map<Integer, BaseFilter> tables = new HashMap<Integer, BaseFilter>();
        for (int i = 0; i < tableCount; i++) {
            int record = directory + 12 + 16 * i;
            int tag = readInt(data, record);
            int offset = readInt(data, record + 8);
            int length = readInt(data, record + 12);
            PageContext header = new PageContext(tag, length);
            ByteBuffer3 bytes = ByteBuffer3.wrap(Arrays.copyOfRange(data, offset, offset + length));
            TypedWrapper<? extends BaseFilter> builder = TypedWrapper.create(header, bytes);
            if (builder instanceof LayoutTable) {
                // loca's entries take the width head gives and number the glyphs maxp counts
                int headOffset = findTable(data, directory, tableCount, FontKeys.HEAD_TABLE);
                int maxpOffset = findTable(data, directory, tableCount, FontKeys.COVERAGE_KEY);
                if (headOffset >= 0) {
                    ((LayoutTable) builder).setFormat(readShort(data, headOffset + 50) == 0 ? OffsetFormat.SHORT : OffsetFormat.LONG);
                }
                if (maxpOffset >= 0) {
                    ((LayoutTable) builder).setCount(readShort(data, maxpOffset + 4));
                }
            }
            if (builder instanceof BorderBuilder) {
                // hmtx's long metrics are as many as hhea's numberOfHMetrics; its glyphs, maxp's count
                int hheaOffset = findTable(data, directory, tableCount, FontKeys.OFFSET_TABLE);
                int maxpOffset = findTable(data, directory, tableCount, FontKeys.COVERAGE_KEY);
                if (hheaOffset >= 0) {
                    ((BorderBuilder) builder).setWidth(readShort(data, hheaOffset + 34));
                }
                if (maxpOffset >= 0) {
                    ((BorderBuilder) builder).setHeight(readShort(data, maxpOffset + 4));
                }
            }
            BaseFilter table = builder.takeValue();
            if (table != null) {
                tables.put(tag, table);
            }
        }
        return new Document2(version, tables);
    }

    /**
     * Writes the font as an sfnt file: the table directory (the tables in tag order, with their
     * checksums, 4-byte aligned offsets and lengths), then each table's data padded to 4 bytes.
     */
    public void writeFont(Document2 font, OutputStream out) throws IOException {
        Map<Integer, BaseFilter> tables = new java.util.TreeMap<Integer, BaseFilter>(font.getTables());
        int tableCount = tables.size();
        int power = 1;
        int log = 0;
        while (power * 2 <= tableCount) {
            power *= 2;
            log++;
        }
        ByteArrayOutputStream head = new ByteArrayOutputStream();
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        writeInt(head, font.getFormatVersion());
        writeShort(head, tableCount);
        writeShort(head, power * 16);
        writeShort(head, log);
        writeShort(head, tableCount * 16 - power * 16);
        int offset = 12 + 16 * tableCount;
        for (Map.Entry<Integer, BaseFilter> entry : tables.entrySet()) {
            BaseFilter table = entry.getValue();
            int length = table.getDataSize();
            byte[] bytes = new byte[length];
            table.getBuffer().readBytes(0, bytes, 0, length);
            writeInt(head, entry.getKey());
            writeInt(head, (int) table.getChecksum());
            writeInt(head, offset + body.size());
            writeInt(head, length);
            body.write(bytes);
            while (body.size() % 4 != 0) {
                body.write(0);
            }
        }
        head.writeTo(out);
        body.writeTo(out);
    }

    private static void writeInt(ByteArrayOutputStream out, int value) {
        out.write(value >>> 24);
        out.write(value >>> 16);
        out.write(value >>> 8);
        out.write(value);
    }

    private static void writeShort(ByteArrayOutputStream out, int value) {
        out.write(value >>> 8);
        out.write(value);
    }

    /** The offset of the table of that tag in the directory, or -1 where the font has none. */
    private static int findTable(byte[] data, int directory, int tableCount, int tag) {
        for (int i = 0; i < tableCount; i++) {
            int record = directory + 12 + 16 * i;
            if (readInt(data, record) == tag) {
                return readInt(data, record + 8);
            }
        }
        return -1;
    }

    private static int readShort(byte[] data, int offset) {
        return ((data[offset] & 0xFF) << 8) | (data[offset + 1] & 0xFF);
    }

    private static int readInt(byte[] data, int offset) {
        return ByteReader.readInt(data, offset);
    }
}
