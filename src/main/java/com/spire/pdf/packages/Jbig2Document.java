package com.spire.pdf.packages;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Reads a JBIG2 file (ITU T.88, Annex D) into its segments: the file header, then each segment's
 * header (number, type, referred-to segments, page association, data length) and data, in the
 * sequential or the random-access organisation. Segments of page 0 are the global ones; the
 * others are grouped by page, and a page's size is read from its page information segment.
 */
public class Jbig2Document {
    static final byte[] FILE_ID = {(byte) 0x97, 0x4A, 0x42, 0x32, 0x0D, 0x0A, 0x1A, 0x0A};
    private static final int PAGE_INFORMATION = 48;
    private static final int END_OF_FILE = 51;

    /** A segment: its header and data bytes as the file holds them. */
    static final class Segment {
        final int number;
        final int type;
        final int page;
        final byte[] header;
        byte[] data;

        Segment(int number, int type, int page, byte[] header) {
            this.number = number;
            this.type = type;
            this.page = page;
            this.header = header;
        }
    }

    private byte[] bytes;
    private int position;
    private final List<Segment> globals = new ArrayList<Segment>();
    private final Map<Integer, Jbig2Page> pages = new TreeMap<Integer, Jbig2Page>();

    public Jbig2Document(ByteArrayStream stream) {
        this.bytes = stream.toArray();
    }

    private int u8() {
        return this.bytes[this.position++] & 0xFF;
    }

    private int u32() {
        return u8() << 24 | u8() << 16 | u8() << 8 | u8();
    }

    private int u32At(byte[] d, int i) {
        return (d[i] & 0xFF) << 24 | (d[i + 1] & 0xFF) << 16 | (d[i + 2] & 0xFF) << 8 | d[i + 3] & 0xFF;
    }

    /** Reads the file's segments. */
    public void load() {
        this.position = 0;
        for (int i = 0; i < FILE_ID.length; i++) {
            if (this.bytes.length <= i || this.bytes[i] != FILE_ID[i]) {
                throw new IllegalArgumentException("Not a JBIG2 file");
            }
        }
        this.position = FILE_ID.length;
        int flags = u8();
        boolean sequential = (flags & 0x01) != 0;
        if ((flags & 0x02) == 0) {
            u32(); // the number of pages
        }
        List<Segment> read = new ArrayList<Segment>();
        List<Integer> lengths = new ArrayList<Integer>();
        while (this.position < this.bytes.length) {
            int[] length = new int[1];
            Segment segment = readHeader(length);
            read.add(segment);
            lengths.add(length[0]);
            if (sequential) {
                segment.data = readData(length[0]);
            }
            if (segment.type == END_OF_FILE) {
                break;
            }
        }
        if (!sequential) {
            for (int i = 0; i < read.size(); i++) {
                read.get(i).data = readData(lengths.get(i));
            }
        }
        for (Segment segment : read) {
            if (segment.page == 0) {
                this.globals.add(segment);
                continue;
            }
            Jbig2Page page = this.pages.get(segment.page);
            if (page == null) {
                page = new Jbig2Page(segment.page);
                this.pages.put(segment.page, page);
            }
            page.add(segment);
            if (segment.type == PAGE_INFORMATION && segment.data.length >= 8) {
                page.width = u32At(segment.data, 0);
                page.height = u32At(segment.data, 4);
            }
        }
    }

    private Segment readHeader(int[] dataLength) {
        int start = this.position;
        int number = u32();
        int flags = u8();
        int type = flags & 0x3F;
        boolean longPage = (flags & 0x40) != 0;
        int referred = u8();
        int count = referred >> 5;
        if (count == 7) {
            this.position--;
            count = u32() & 0x1FFFFFFF;
            this.position += (count + 8) / 8; // the retention bits
        }
        int referenceSize = number <= 256 ? 1 : number <= 65536 ? 2 : 4;
        this.position += count * referenceSize;
        int page = longPage ? u32() : u8();
        dataLength[0] = u32();
        byte[] header = new byte[this.position - start];
        System.arraycopy(this.bytes, start, header, 0, header.length);
        return new Segment(number, type, page, header);
    }

    private byte[] readData(int length) {
        if (length < 0 || length > this.bytes.length - this.position) {
            // an unknown length (0xFFFFFFFF) or one past the end: the data runs to the end
            length = this.bytes.length - this.position;
        }
        byte[] data = new byte[length];
        System.arraycopy(this.bytes, this.position, data, 0, length);
        this.position += length;
        return data;
    }

    /** The page of the number (1 for the first), or none. */
    public Jbig2Page getPage(int page) {
        return this.pages.get(page);
    }

    /**
     * The global segments (page 0), header and data each, or none where the file has none; for
     * embedding in a PDF the end-of-file segment is left out.
     */
    public byte[] getGlobals(boolean forEmbedding) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (Segment segment : this.globals) {
            if (forEmbedding && segment.type == END_OF_FILE) {
                continue;
            }
            out.write(segment.header, 0, segment.header.length);
            out.write(segment.data, 0, segment.data.length);
        }
        return out.size() == 0 ? null : out.toByteArray();
    }

    /** Lets go of the file's bytes and segments. */
    public void dispose() {
        this.bytes = new byte[0];
        this.globals.clear();
        this.pages.clear();
    }
}
