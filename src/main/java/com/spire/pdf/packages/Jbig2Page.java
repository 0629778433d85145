package com.spire.pdf.packages;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * One page of a JBIG2 file: its size from the page information segment, and the segments that
 * belong to it, each its header and data as the file holds them.
 */
public class Jbig2Page {
    private static final int END_OF_PAGE = 49;
    private static final int END_OF_FILE = 51;

    public final int page;
    public int width;
    public int height;
    private final List<Jbig2Document.Segment> segments = new ArrayList<Jbig2Document.Segment>();

    public Jbig2Page(int page) {
        this.page = page;
    }

    void add(Jbig2Document.Segment segment) {
        this.segments.add(segment);
    }

    /**
     * The page's segments, header and data each, one after another (sequential organisation).
     * For embedding in a PDF the end-of-page and end-of-file segments are left out and so is the
     * file header; else the bytes are a whole one-page JBIG2 file.
     */
    public byte[] encode(boolean forEmbedding) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        if (!forEmbedding) {
            out.write(Jbig2Document.FILE_ID, 0, Jbig2Document.FILE_ID.length);
            out.write(0x01); // sequential organisation, the number of pages known
            out.write(0);
            out.write(0);
            out.write(0);
            out.write(1);
        }
        for (Jbig2Document.Segment segment : this.segments) {
            if (forEmbedding && (segment.type == END_OF_PAGE || segment.type == END_OF_FILE)) {
                continue;
            }
            out.write(segment.header, 0, segment.header.length);
            out.write(segment.data, 0, segment.data.length);
        }
        return out.toByteArray();
    }
}
