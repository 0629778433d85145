/*
 * Serializes a Document2's entries into one ByteBuffer3: a 44-byte header, then a directory of 20
 * bytes per entry, then each entry's data, with each block padded to a 4-byte boundary. build
 * collects entries in ascending key order (optionally compressing them with Deflater), sizes the
 * buffer from those results, then writes the header, directory and data in that order. The
 * directory offsets and the data positions follow the same align4 steps, so they agree. The class
 * also writes a header line plus cells to a PdfContentWriter and derives glyph names from codes.
 */
package com.spire.pdf.packages;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.TreeSet;
import java.util.zip.Deflater;

public class TableWriter {
    private static final long MAGIC = 0x774F4646L;
    /**
     * Read only by compressEntry; when false, every entry is stored as its raw bytes.
     */
    public boolean compress = false;

    public TableWriter() {
    }

    /** A writer that compresses the tables it can (as zlib streams) when {@code compress} is set. */
    public TableWriter(boolean compress) {
        this.compress = compress;
    }
    private static final int HEADER_SIZE = 44;

    /**
     * Upper 16 bits of the head table revision; for revision 0x00010002 this gives 1, and
     * readLowWord gives 2.
     */
    private int readHighWord(Document2 document) {
        return ((FontHeaderTable) document.getEntry(FontKeys.HEAD_TABLE)).getRevision() >> 16 & 0xFFFF;
    }

    private int entryTableSize(List<ObjectHeaderWriter> romEntries) {
        // Directory size: 20 bytes per entry.
        return romEntries.size() * 20;
    }

    private int readLowWord(Document2 document) {
        return ((FontHeaderTable) document.getEntry(FontKeys.HEAD_TABLE)).getRevision() & 0xFFFF;
    }

    /**
     * Rounds up to a multiple of 4: 5 gives 8, and 8 stays 8.
     */
    private int align4(int i) {
        return (i + 3) & -4;
    }

    private void compressEntry(ObjectHeaderWriter romEntry, BaseFilter entry) {
        int dataSize = entry.getDataSize();
        byte[] content = new byte[dataSize];
        entry.getBuffer().copyTo(0, content, 0, dataSize);
        // Without compress every entry is stored uncompressed. With it, small or raw entries are
        // stored uncompressed and everything else goes through Deflater.
        if (!compress || dataSize < 100 || entry.getKind() == FontKeys.RAW_KIND) {
            romEntry.setData(content);
        } else {
            // The output buffer is only as large as the input, so output that would not fit leaves
            // finished() false and the raw bytes are kept, just as they are when the result is
            // exactly as long as the input.
            byte[] compressed = new byte[dataSize];
            Deflater deflater = new Deflater();
            deflater.setInput(content);
            deflater.finish();
            int length = deflater.deflate(compressed);
            if (length == dataSize || !deflater.finished()) {
                romEntry.setData(content);
            } else {
                romEntry.setData(Arrays.copyOfRange(compressed, 0, length));
            }
        }
    }

    private int writeHeader(ByteBuffer3 stream, int baseOffset, List<ObjectHeaderWriter> romEntries, int i2, int i3, int i4, int i5) {
        // Fields in order: magic, format version, total size, entry count, a zero short, the
        // sumEntrySizes plus directorySize value, the revision's high and low words, and five zero
        // ints; 4+4+4+2+2+4+2+2+20 = 44 bytes.
        int current = baseOffset + stream.putInt(baseOffset, MAGIC);
        current += stream.putInt(current, i2);
        current += stream.putInt(current, i3);
        current += stream.putShort(current, romEntries.size());
        current += stream.putShort(current, 0);
        // For two entries of 10 and 7 bytes this is 20 (10 padded to 12, plus 7, padded to 20) +
        // 44 = 64.
        current += stream.putInt(current, sumEntrySizes(romEntries) + directorySize(romEntries));
        current += stream.putShort(current, i4);
        current += stream.putShort(current, i5);
        current += stream.putInt(current, 0L);
        current += stream.putInt(current, 0L);
        current += stream.putInt(current, 0L);
        current += stream.putInt(current, 0L);
        current += stream.putInt(current, 0L);
        // The constant is returned rather than the bytes counted, so the fields above must keep
        // summing to 44.
        return HEADER_SIZE;
    }

    private int sumEntrySizes(List<ObjectHeaderWriter> romEntries) {
        int i = 0;
        Iterator<ObjectHeaderWriter> iterator = romEntries.iterator();
        while (iterator.hasNext()) {
            // Uses the uncompressed sizes set in collectEntries and pads the running total after
            // each entry.
            i = align4((int) (i + iterator.next().getSize()));
        }
        return i;
    }

    private List<ObjectHeaderWriter> collectEntries(Document2 document) {
        List<ObjectHeaderWriter> result = new ArrayList<>();
        // The TreeSet sorts keys ascending, which fixes the entry order for both the directory and
        // the data; IGNORED_KEY is dropped.
        TreeSet keys = new TreeSet<>(document.getEntryMap().keySet());
        keys.remove(FontKeys.IGNORED_KEY);
        for (Integer key : (TreeSet<Integer>) keys) {
            BaseFilter entry = document.getEntry(key.intValue());
            ObjectHeaderWriter romEntry = new ObjectHeaderWriter(null);
            // The key is stored with setOffset and the checksum with setFlags; the size is the
            // uncompressed data size, set before compressEntry decides which bytes are stored.
            romEntry.setOffset(key.intValue());
            romEntry.setSize(entry.getDataSize());
            romEntry.setFlags(entry.getChecksum());
            compressEntry(romEntry, entry);
            result.add(romEntry);
        }
        return result;
    }

    private int writeMetadata(ByteBuffer3 stream, int baseOffset, List<ObjectHeaderWriter> romEntries) {
        // Each entry's data starts on a 4-byte boundary, and the returned span includes the
        // padding.
        int current = align4(baseOffset);
        for (ObjectHeaderWriter romEntry : romEntries) {
            current = align4(current + romEntry.writeTo(stream, current));
        }
        return current - baseOffset;
    }

    private int sumPaddedSizes(List<ObjectHeaderWriter> romEntries) {
        int i = 0;
        Iterator<ObjectHeaderWriter> iterator = romEntries.iterator();
        while (iterator.hasNext()) {
            // Unlike sumEntrySizes, this counts the stored, possibly compressed, data lengths,
            // which is what the buffer must hold.
            i = align4(i + iterator.next().getDataLength());
        }
        return i;
    }

    private int writeEntries(ByteBuffer3 stream, int baseOffset, List<ObjectHeaderWriter> romEntries) {
        int current = baseOffset;
        // Data begins right after the directory, so the first row points there. Each later row's
        // offset advances by the previous data length padded to 4, which matches how writeMetadata
        // places the data.
        int offset = align4(current + entryTableSize(romEntries));
        Iterator<ObjectHeaderWriter> iterator = romEntries.iterator();
        while (iterator.hasNext()) {
            ObjectHeaderWriter romEntry = iterator.next();
            current += romEntry.writeHeader(stream, offset, current);
            offset = align4(offset + romEntry.getDataLength());
        }
        // Returns the planned directory size, so each row that writeHeader writes must take 20
        // bytes.
        return entryTableSize(romEntries);
    }

    private int directorySize(List<ObjectHeaderWriter> romEntries) {
        return (romEntries.size() * 16) + 12;
    }

    public ByteBuffer3 build(Document2 document) {
        List<ObjectHeaderWriter> romEntries = collectEntries(document);
        // For two entries storing 10 and 7 bytes, the buffer size is 44 + 40 + 20 = 104.
        int totalSize = HEADER_SIZE + entryTableSize(romEntries) + sumPaddedSizes(romEntries);
        ByteBuffer3 stream = ByteBuffer3.allocate(totalSize);
        // The header goes at 0 and reports 44, so the directory starts at 44 and the data at 44 +
        // 20n, which is already 4-aligned.
        int i2 = 0 + writeHeader(stream, 0, romEntries, document.getFormatVersion(), totalSize, readHighWord(document), readLowWord(document));
        int i3 = i2 + writeEntries(stream, i2, romEntries);
        int metadataEnd = (i3 + writeMetadata(stream, i3, romEntries));
        return stream;
    }

    /** Writes the header line, then the font's cells (emitCells). */
    public void writeContent(PdfContentWriter writer, String header) {
        writer.writeLine(header);
        emitCells(writer);
    }

    /** Writes the cells of the font after the header; a writer of font metrics overrides it. */
    public void emitCells(PdfContentWriter writer) {
    }

    /**
     * The glyph name of a character code: its name in the glyph list, else the "uniXXXX" name that
     * the Adobe Glyph List convention gives a code without one.
     */
    public String nameOf(int code) {
        String[] names = GlyphList.getNamesByCode(code);
        if (names.length > 0) {
            return names[0];
        }
        // A code above 0xFFFF such as 0x1F600 gives "u1F600"; an unlisted code up to 0xFFFF is
        // padded to four hex digits, so 0xE000, if it has no name, gives "uniE000".
        return String.format(code > 0xFFFF ? "u%X" : "uni%04X", code);
    }

    public static String decodeString(Object obj) {
        // The argument must be a String; anything else fails the cast.
        String str = (String) obj;
        char[] chars = new char[str.length()];
        // XORs the characters from the last one backwards, alternating keys 116 and 80 and
        // starting with 116; in a 3-character string, positions 2 and 0 use 116 and position 1
        // uses 80.
        for (int i8 = chars.length - 1; i8 >= 0; i8--) {
            int i9 = i8 - 1;
            chars[i8] = (char)(str.charAt(i8) ^ 116);
            // i8 is moved down here and again by the loop's decrement, so each pass handles two
            // characters.
            i8 = i9;
            if (i9 < 0) {
                break;
            }
            chars[i8] = (char)(str.charAt(i8) ^ 80);
        }
        return new String(chars);
    }
}
