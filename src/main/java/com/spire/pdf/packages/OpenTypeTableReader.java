/*
 * Reads records from a table buffer held by the writer. computeTableOffset turns a code into an
 * absolute offset using arithmetic chosen by the layout's format, and the public readers then read
 * fixed-size records or a data span there according to the layout's type. Values are masked to
 * unsigned ranges before use, and an offset of 0 means no record, so the readers then return null
 * or 0. Codes below firstCode are rejected before any offset is computed.
 */
package com.spire.pdf.packages;

public class OpenTypeTableReader extends TableData {
    public OpenTypeTableReader(ObjectRef2 objectRef, TableWriter3 tableWriter) {
        super(objectRef, tableWriter);
    }

    // Returns the absolute offset of the record for the given code, or 0 when the table has none.
    private long computeTableOffset(Layout2 layout, long code, long firstCode) {
        long result;
        // Formats 1 and 3 look up a per-code offset from the code's distance to firstCode. Format
        // 2 multiplies that distance by a fixed entry size: header offset 100, entrySize 8, code
        // 12 and firstCode 10 give 100 + 8*2 = 116.
        switch (layout.header.format & 0xFFFF) {
            case 1:
                result = (layout.header.offset & 0xFFFFFFFFL)
                        + (((Format1Layout) layout).offsetFor((code & 0xFFFFFFFFL) - (firstCode & 0xFFFFFFFFL)) & 0xFFFFFFFFL);
                break;

            case 2:
                result = (layout.header.offset & 0xFFFFFFFFL)
                        + (((Format2Layout) layout).entrySize & 0xFFFFFFFFL) * ((code & 0xFFFFFFFFL) - (firstCode & 0xFFFFFFFFL));
                break;

            case 3:
                result = (layout.header.offset & 0xFFFFFFFFL)
                        + (((Format3Layout) layout).offsetFor((code & 0xFFFFFFFFL) - (firstCode & 0xFFFFFFFFL)) & 0xFFFFFFFFL);
                break;

            case 4:
                // Format 4 scans the entries for one whose offset field equals the code and adds
                // that entry's generation field to the header offset. If no entry matches, the
                // result is 0.
                for (long i = 0L; (i & 0xFFFFFFFFL) < (((XrefEntryReader) layout).entryCount & 0xFFFFFFFFL); i++) {
                    if ((((XrefEntryReader) layout).readEntry(i).offset & 0xFFFF) == (code & 0xFFFFFFFFL)) {
                        return (((XrefEntryReader) layout).header.offset & 0xFFFFFFFFL)
                                + (((XrefEntryReader) layout).readEntry(i).generation & 0xFFFF);
                    }
                }
                result = 0L;
                break;

            case 5:
                // Format 5 scans the codes, and a match at index i gives header offset +
                // i*transientCount. For example, offset 200, transientCount 12 and i 3 give 236.
                for (long i = 0L; (i & 0xFFFFFFFFL) < (((Format5Layout) layout).count & 0xFFFFFFFFL); i++) {
                    if ((((Format5Layout) layout).readCode(i) & 0xFFFF) == (code & 0xFFFFFFFFL)) {
                        return (layout.header.offset & 0xFFFFFFFFL)
                                + (i & 0xFFFFFFFFL) * (((Format5Layout) layout).transientCount & 0xFFFFFFFFL);
                    }
                }
                result = 0L;
                break;

            default:
                result = 0L;
                break;
        }
        return result;
    }

    // Returns the length of the data that starts at dataOffset for the given code.
    private long computeTableLength(Layout2 layout, long code, long firstCode, long dataOffset) {
        long result;
        switch (layout.header.format & 0xFFFF) {
            // For formats 1 and 3, the length is the start of the next code's data minus
            // dataOffset. With header offset 100, offsetFor(distance+1) 40 and dataOffset 125, the
            // length is 15. Because dataOffset may already skip a record header, the length covers
            // only what follows it.
            case 1:
                result = ((layout.header.offset & 0xFFFFFFFFL)
                        + (((Format1Layout) layout).offsetFor((code & 0xFFFFFFFFL) + 1L - (firstCode & 0xFFFFFFFFL)) & 0xFFFFFFFFL) & 0xFFFFFFFFL)
                        - (dataOffset & 0xFFFFFFFFL);
                break;

            case 2:
                // Formats 2 and 5 return a fixed size per entry, the same value that
                // computeTableOffset uses as its stride.
                result = ((Format2Layout) layout).entrySize;
                break;

            case 3:
                result = ((layout.header.offset & 0xFFFFFFFFL)
                        + (((Format3Layout) layout).offsetFor((code & 0xFFFFFFFFL) + 1L - (firstCode & 0xFFFFFFFFL)) & 0xFFFFFFFFL) & 0xFFFFFFFFL)
                        - (dataOffset & 0xFFFFFFFFL);
                break;

            case 4:
                result = 0L;
                // The end comes from the following entry's generation field. The loop does not
                // stop at a match, so the last matching entry decides the result.
                for (long i = 0L; (i & 0xFFFFFFFFL) < (((XrefEntryReader) layout).entryCount & 0xFFFFFFFFL); i++) {
                    if ((((XrefEntryReader) layout).readEntry(i).offset & 0xFFFF) == (code & 0xFFFFFFFFL)) {
                        result = ((((XrefEntryReader) layout).header.offset & 0xFFFFFFFFL)
                                + (((XrefEntryReader) layout).readEntry((i & 0xFFFFFFFFL) + 1L).generation & 0xFFFF) & 0xFFFFFFFFL)
                                - (dataOffset & 0xFFFFFFFFL);
                    }
                }
                break;

            case 5:
                result = ((Format5Layout) layout).transientCount;
                break;

            default:
                result = 0L;
                break;
        }
        return result;
    }

    public TableHeader2 readHeaderRecord(Layout2 layout, long code, long firstCode) {
        TableHeader2 tableHeader = null;
        int format = layout.header.format & 0xFFFF;
        int type = layout.header.type & 0xFFFF;
        // Only types 1, 2 and 8 carry this five-byte record; any other type returns null.
        if ((type == 1 || type == 2 || type == 8) && (code & 0xFFFFFFFFL) >= (firstCode & 0xFFFFFFFFL)) {
            long offset = computeTableOffset(layout, code, firstCode);
            if ((offset & 0xFFFFFFFFL) != 0L) {
                tableHeader = new TableHeader2();
                // the glyph record's five one-byte small metrics
                tableHeader.id = writer.readByte(offset);
                tableHeader.flags = writer.readByte((offset & 0xFFFFFFFFL) + 1L);
                tableHeader.offset = writer.readByte((offset & 0xFFFFFFFFL) + 2L);
                tableHeader.reserved = writer.readByte((offset & 0xFFFFFFFFL) + 3L);
                tableHeader.size = writer.readByte((offset & 0xFFFFFFFFL) + 4L);
            }
        }
        return tableHeader;
    }

    public int readIndexValue(Layout2 layout, long code, long firstCode) {
        int value = 0;
        int format = layout.header.format & 0xFFFF;
        int type = layout.header.type & 0xFFFF;
        // For type 8 the value is the unsigned byte at offset + 6, and for type 9 it is the byte
        // at offset + 8. Any other type, a code below firstCode or a missing record gives 0.
        if ((type == 8 || type == 9) && (code & 0xFFFFFFFFL) >= (firstCode & 0xFFFFFFFFL)) {
            long offset = computeTableOffset(layout, code, firstCode);
            if ((offset & 0xFFFFFFFFL) != 0L) {
                value = type == 8
                        ? writer.readUint8((offset & 0xFFFFFFFFL) + 5L + 1L)
                        : writer.readUint8((offset & 0xFFFFFFFFL) + 8L);
            }
        }
        return value;
    }

    public RangeRecord readLocationEntry(Layout2 layout, long code, long firstCode, long index) {
        RangeRecord rangeRecord = null;
        int format = layout.header.format & 0xFFFF;
        int type = layout.header.type & 0xFFFF;
        switch (type) {
            case 8:
            case 9:
                if ((code & 0xFFFFFFFFL) >= (firstCode & 0xFFFFFFFFL)) {
                    long offset = computeTableOffset(layout, code, firstCode);
                    if ((offset & 0xFFFFFFFFL) != 0L) {
                        rangeRecord = new RangeRecord();
                        long entryOffset;
                        if (type == 8) {
                            // Entries are 4 bytes apart and start 8 bytes into the record for type
                            // 8 and 7 bytes in for type 9. For example, index 2 in type 8 starts
                            // at offset + 16.
                            entryOffset = (offset & 0xFFFFFFFFL) + (8L + (index & 0xFFFFFFFFL) * 4L);
                        } else {
                            entryOffset = (offset & 0xFFFFFFFFL) + (7L + (index & 0xFFFFFFFFL) * 4L);
                        }
                        rangeRecord.startValue = writer.readUint8(entryOffset);
                        rangeRecord.endValue = writer.readUint16((entryOffset & 0xFFFFFFFFL) + 2L);
                        rangeRecord.startIndex = writer.readUint16((entryOffset & 0xFFFFFFFFL) + 3L);
                    }
                }
                break;
            default:
                break;
        }
        return rangeRecord;
    }

    public byte[] readTableData(Layout2 layout, long code, long firstCode) {
        int format = layout.header.format;
        int type = layout.header.type & 0xFFFF;
        byte[] data = null;
        if ((code & 0xFFFFFFFFL) >= (firstCode & 0xFFFFFFFFL)) {
            long offset = computeTableOffset(layout, code, firstCode);
            // An offset of 0 means no record, so null is returned before any length is computed.
            if ((offset & 0xFFFFFFFFL) <= 0L) {
                return data;
            }
            long dataOffset;
            // Types 1 and 2 skip the five-byte record that readHeaderRecord reads, and types 6 and
            // 7 skip the eight-byte record that readNameRecord reads. Other types start at the
            // offset itself.
            switch (type) {
                case 1:
                case 2:
                    dataOffset = (offset & 0xFFFFFFFFL) + 5L;
                    break;

                case 6:
                case 7:
                    dataOffset = (offset & 0xFFFFFFFFL) + 8L;
                    break;

                default:
                    dataOffset = offset;
                    break;
            }

            long length = computeTableLength(layout, code, firstCode, dataOffset);
            if ((length & 0xFFFFFFFFL) > 0L) {
                byte[] buffer = writer.getBuffer();
                long start = dataOffset & 0xFFFFFFFFL;
                long size = length & 0xFFFFFFFFL;
                // The span is checked against the writer's buffer before copying. With a 100-byte
                // buffer, start 90 and size 20 fail because 20 > 100 - 90, and null is returned
                // instead of an exception.
                if (buffer == null || start > buffer.length || size > buffer.length - start) {
                    return null;
                }
                data = new byte[(int) size];
                System.arraycopy(buffer, (int) start, data, 0, (int) size);
                return data;
            }
        }
        return null;
    }

    public FontVersion openTableStream() {
        // Reads a FontVersion from offset 0 of the buffer.
        return writer.readVersion(0L);
    }

    @Override
    public TableBase getTableLoader() {
        // Created once and cached in the inherited tableBase field, so later calls return the same
        // loader.
        if (this.tableBase == null) {
            this.tableBase = new TableWriter5(this);
        }
        return this.tableBase;
    }

    public HeaderRecord readNameRecord(Layout2 layout, long code, long firstCode) {
        HeaderRecord headerRecord = null;
        int format = layout.header.format & 0xFFFF;
        int type = layout.header.type & 0xFFFF;
        // Types 6, 7 and 9 carry this eight-byte record, whose fields are read as consecutive
        // single bytes at offsets 0 to 7.
        if ((type == 6 || type == 7 || type == 9) && (code & 0xFFFFFFFFL) >= (firstCode & 0xFFFFFFFFL)) {
            long offset = computeTableOffset(layout, code, firstCode);
            if ((offset & 0xFFFFFFFFL) != 0L) {
                headerRecord = new HeaderRecord();
                headerRecord.tag = writer.readByte(offset);
                headerRecord.flags = writer.readByte((offset & 0xFFFFFFFFL) + 1L);
                headerRecord.size = writer.readByte((offset & 0xFFFFFFFFL) + 2L);
                headerRecord.offset = writer.readByte((offset & 0xFFFFFFFFL) + 3L);
                headerRecord.length = writer.readByte((offset & 0xFFFFFFFFL) + 4L);
                headerRecord.checksum = writer.readByte((offset & 0xFFFFFFFFL) + 5L);
                headerRecord.id = writer.readByte((offset & 0xFFFFFFFFL) + 6L);
                headerRecord.reserved = writer.readByte((offset & 0xFFFFFFFFL) + 7L);
            }
        }
        return headerRecord;
    }
}
