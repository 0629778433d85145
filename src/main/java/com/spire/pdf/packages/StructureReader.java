package com.spire.pdf.packages;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Reads the structure of a TIFF file (TIFF 6.0, section 2): the header (byte order, version and
 * the offset of the first image file directory), then each directory in turn: its 12-byte field
 * entries, and the offset of the next directory. The fields that point at the EXIF, GPS and
 * interoperability directories lead to those as well. A listener is told of the header, of each
 * directory and of each field. Values that do not fit in their entry are read from where the
 * entry points; with thumbnails asked for, the JPEG stream a directory holds is read too.
 * A strict reader fails on what breaks the format; another notes it in the read options and
 * reads on.
 */
public class StructureReader {
    private static final int BIG_ENDIAN = 0x4D;
    private static final int LITTLE_ENDIAN = 0x49;
    private static final int VERSION = 42;
    private static final int ENTRY_SIZE = 12;

    private static final int DIRECTORY_ROOT = 0;
    private static final int DIRECTORY_EXIF = -2;
    private static final int DIRECTORY_GPS = -3;
    private static final int DIRECTORY_INTEROP = -4;

    private static final int TAG_EXIF_OFFSET = 34665;
    private static final int TAG_GPS_OFFSET = 34853;
    private static final int TAG_INTEROP_OFFSET = 40965;

    private final boolean strict;
    private int byteOrder;

    public StructureReader(boolean strict) {
        this.strict = strict;
    }

    /** Reads the whole structure of the file. */
    public ErrorText3 read(AbstractNamedStream source, Map params, ReadOptions options)
            throws CodecException, IOException {
        DocumentCollector collector = new DocumentCollector(params);
        read(source, options, collector);
        return collector.toParsedDocument();
    }

    /** Reads the file, telling the listener of what it meets. */
    public void read(AbstractNamedStream source, ReadOptions options, ReadListener listener)
            throws CodecException, IOException {
        PdfStringFormat2 header = readHeader(source);
        if (!listener.setDocument(header)) {
            return;
        }
        readDirectory(source, header.spacing, DIRECTORY_ROOT, options, listener, new ArrayList<Integer>());
    }

    private PdfStringFormat2 readHeader(AbstractNamedStream source) throws CodecException, IOException {
        if (source.getLength() < 8) {
            throw new CodecException("Not a TIFF file: too short");
        }
        byte[] bytes = source.readRange(0, 8);
        if (bytes[0] != bytes[1] || (bytes[0] != BIG_ENDIAN && bytes[0] != LITTLE_ENDIAN)) {
            throw new CodecException("Not a TIFF file: bad byte order mark");
        }
        this.byteOrder = bytes[0];
        int version = readShort(bytes, 2);
        if (version != VERSION) {
            throw new CodecException("Not a TIFF file: version " + version);
        }
        int firstDirectory = readInt(bytes, 4);
        return new PdfStringFormat2(this.byteOrder, version, firstDirectory);
    }

    /** Reads the directory at the offset, and the directories it leads to; false once the listener stops. */
    private boolean readDirectory(AbstractNamedStream source, int offset, int type, ReadOptions options,
            ReadListener listener, List<Integer> visited) throws CodecException, IOException {
        if (visited.contains(offset)) {
            return true;
        }
        visited.add(offset);
        long length = source.getLength();
        if (offset < 8 || offset + 2 > length) {
            return fail(options, "Directory offset " + offset + " lies outside the file");
        }
        int count = readShort(source.readRange(offset, 2), 0);
        int entriesEnd = offset + 2 + count * ENTRY_SIZE;
        if (entriesEnd + 4 > length) {
            return fail(options, "Directory at " + offset + " runs past the end of the file");
        }
        byte[] entriesData = source.readRange(offset + 2, count * ENTRY_SIZE + 4);

        ArrayList entries = new ArrayList();
        for (int i = 0; i < count; i++) {
            int at = i * ENTRY_SIZE;
            int tag = readShort(entriesData, at);
            int fieldType = readShort(entriesData, at + 2);
            int valueCount = readInt(entriesData, at + 4);
            byte[] valueBytes = new byte[4];
            System.arraycopy(entriesData, at + 8, valueBytes, 0, 4);
            int valueOffset = readInt(valueBytes, 0);

            FixedWidthCodec codec = codecOf(fieldType);
            if (codec == null) {
                if (!fail(options, "Field " + tag + " has the unknown type " + fieldType)) {
                    return false;
                }
                continue;
            }
            CodecState field = new CodecState(tagOf(tag), fieldType, codec, valueCount, valueOffset, valueBytes,
                    this.byteOrder);
            if (!codec.fitsInline(field)) {
                long valueLength = (long) codec.width * valueCount;
                if (valueOffset < 0 || valueOffset + valueLength > length) {
                    if (!fail(options, "The values of field " + tag + " lie outside the file")) {
                        return false;
                    }
                    continue;
                }
                field.externalBuffer = source.readRange(valueOffset, (int) valueLength);
            }
            entries.add(field);
            if (!listener.addLink(field)) {
                return false;
            }
        }
        int next = readInt(entriesData, count * ENTRY_SIZE);

        CrossReferenceSection directory = new CrossReferenceSection(type, entries, offset, next);
        if (listener.readsThumbnails() && directory.hasTrailerEntry()) {
            TextRangeSpan range = directory.getRange();
            int start = range.major;
            int size = range.minor;
            if (start >= 0 && size > 0 && start + (long) size <= length) {
                directory.setCache(new SizedByteBlock(start, size, source.readRange(start, size)));
            } else if (!fail(options, "The JPEG data of the directory at " + offset + " lies outside the file")) {
                return false;
            }
        }
        if (!listener.addPage(directory)) {
            return false;
        }

        if (listener.shouldContinue()) {
            for (int i = 0; i < entries.size(); i++) {
                CodecState field = (CodecState) entries.get(i);
                int subType;
                if (field.code == TAG_EXIF_OFFSET) {
                    subType = DIRECTORY_EXIF;
                } else if (field.code == TAG_GPS_OFFSET) {
                    subType = DIRECTORY_GPS;
                } else if (field.code == TAG_INTEROP_OFFSET) {
                    subType = DIRECTORY_INTEROP;
                } else {
                    continue;
                }
                int subOffset = readInt(field.inlineBuffer, 0);
                if (!readDirectory(source, subOffset, subType, options, listener, visited)) {
                    return false;
                }
            }
        }

        if (next > 0 && type >= DIRECTORY_ROOT) {
            return readDirectory(source, next, type + 1, options, listener, visited);
        }
        return true;
    }

    /** A break of the format: thrown by a strict reader, else noted; true to read on. */
    private boolean fail(ReadOptions options, String problem) throws CodecException {
        if (this.strict) {
            throw new CodecException(problem);
        }
        if (options != null) {
            options.addComment(problem);
        }
        return true;
    }

    private static FixedWidthCodec codecOf(int fieldType) {
        FixedWidthCodec[] codecs = SignatureAttributes2.ALL_ATTRIBUTES;
        for (int i = 0; i < codecs.length; i++) {
            if (codecs[i].size == fieldType) {
                return codecs[i];
            }
        }
        return null;
    }

    private static CodecBase tagOf(int tag) {
        CodecBase[] known = EntryTable6.allRecords;
        for (int i = 0; i < known.length; i++) {
            if (known[i].id == tag) {
                return known[i];
            }
        }
        CodecBase unknown = EntryTable6.recordFallback;
        return new CodecHandler(unknown.name, tag, FieldTypeConstants.FALLBACK_TYPE, -1, FieldScopeConstants.FALLBACK_SCOPE);
    }

    private int readShort(byte[] data, int at) {
        int b0 = data[at] & 0xFF;
        int b1 = data[at + 1] & 0xFF;
        return this.byteOrder == BIG_ENDIAN ? (b0 << 8) | b1 : (b1 << 8) | b0;
    }

    private int readInt(byte[] data, int at) {
        int b0 = data[at] & 0xFF;
        int b1 = data[at + 1] & 0xFF;
        int b2 = data[at + 2] & 0xFF;
        int b3 = data[at + 3] & 0xFF;
        return this.byteOrder == BIG_ENDIAN
                ? (b0 << 24) | (b1 << 16) | (b2 << 8) | b3
                : (b3 << 24) | (b2 << 16) | (b1 << 8) | b0;
    }
}
