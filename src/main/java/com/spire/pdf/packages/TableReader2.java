package com.spire.pdf.packages;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/**
 * A font's naming table read from its bytes: a format, the name records (12
 * bytes each after a 6-byte header: platform, encoding, language, name ID, length
 * and offset) and the strings they point at. Windows and Unicode platform names
 * are UTF-16BE, others single-byte.
 */
public class TableReader2 extends TableData {
    private static final int HEADER_SIZE = 6;
    private static final int RECORD_SIZE = 12;

    public TableReader2(Object tag, TableWriter3 data) {
        super(tag, data);
    }

    /** The editable form of the table, built once from these bytes. */
    @Override
    public TableBase getTable() {
        if (this.parsedTable == null) {
            this.parsedTable = new NameTable6(this);
        }
        return this.parsedTable;
    }

    private static Charset charsetOf(int platformId) {
        return platformId == 0 || platformId == 3 ? StandardCharsets.UTF_16BE : StandardCharsets.ISO_8859_1;
    }

    /** The bytes a name is stored as on the platform. */
    public static byte[] encodeText(String text, int platformId, int encodingId) {
        return (text == null ? "" : text).getBytes(charsetOf(platformId));
    }

    public int getFormat() {
        return this.data.readUInt16(0);
    }

    public int getRecordCount() {
        return this.data.readUInt16(2);
    }

    private int getStringOffset() {
        return this.data.readUInt16(4);
    }

    public TableRecordEntry getRecordEntry(int index) {
        if (index < 0 || index >= getRecordCount()) {
            throw new IllegalArgumentException("no name record " + index);
        }
        return new TableRecordEntry(HEADER_SIZE + index * RECORD_SIZE, this.data);
    }

    private String textOf(TableRecordEntry entry) {
        int start = getStringOffset() + entry.getOffset();
        byte[] bytes = new byte[entry.getLength()];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = this.data.readByte(start + i);
        }
        return new String(bytes, charsetOf(entry.getPlatformId()));
    }

    /** The text of the record of the platform, encoding, language and name ID, or null. */
    public String readNameText(int platformId, int encodingId, int languageId, int nameId) {
        for (int i = 0; i < getRecordCount(); i++) {
            TableRecordEntry entry = getRecordEntry(i);
            if (entry.getPlatformId() == platformId && entry.getEncodingId() == encodingId
                    && entry.getLanguageId() == languageId && entry.getNameId() == nameId) {
                return textOf(entry);
            }
        }
        return null;
    }

    /** The text of the first record of the name ID, a Windows one where there is one; null where none. */
    public String getNameText(short nameId) {
        String found = null;
        for (int i = 0; i < getRecordCount(); i++) {
            TableRecordEntry entry = getRecordEntry(i);
            if (entry.getNameId() != nameId) {
                continue;
            }
            if (entry.getPlatformId() == 3) {
                return textOf(entry);
            }
            if (found == null) {
                found = textOf(entry);
            }
        }
        return found;
    }
}
