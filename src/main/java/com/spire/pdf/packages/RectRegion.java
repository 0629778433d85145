package com.spire.pdf.packages;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

/**
 * A region made of rectangles, as metafile records carry it. It reads and writes
 * two layouts: the enhanced metafile's region data (a 32-byte header, then each
 * rectangle as four 32-bit edges) and the old metafile's region object (a header,
 * then horizontal scans, each a band with its left and right edges in 16 bits).
 */
public final class RectRegion {
    private static final int HEADER_SIZE = 32;
    private static final int RECT_SIZE = 16;
    private static final int TABLE_HEADER_SIZE = 22;

    public IntRect[] rects;

    public RectRegion() {
        this(new IntRect[0]);
    }

    public RectRegion(IntRect rect) {
        this(new IntRect[] {rect});
    }

    public RectRegion(IntRect[] rects) {
        this.rects = rects;
    }

    /** The size of the region data: its header and its rectangles. */
    public int getByteSize() {
        return HEADER_SIZE + rects.length * RECT_SIZE;
    }

    /** Writes the region data at the offset and returns the offset after it. */
    public int writeRegion(byte[] buffer, int offset) {
        ByteCodec2.writeInt(buffer, offset, HEADER_SIZE);
        ByteCodec2.writeInt(buffer, offset + 4, 1);
        ByteCodec2.writeInt(buffer, offset + 8, rects.length);
        ByteCodec2.writeInt(buffer, offset + 12, rects.length * RECT_SIZE);
        ByteCodec2.writeRect(buffer, offset + 16, getBounds());
        offset += HEADER_SIZE;
        for (IntRect rect : rects) {
            ByteCodec2.writeRect(buffer, offset, rect);
            offset += RECT_SIZE;
        }
        return offset;
    }

    /** Reads the region data that starts at the offset. */
    public void readRegion(byte[] buffer, int offset) {
        int headerSize = ByteCodec2.readInt(buffer, offset);
        int count = ByteCodec2.readInt(buffer, offset + 8);
        offset += headerSize;
        rects = new IntRect[count];
        for (int i = 0; i < count; i++) {
            rects[i] = ByteCodec2.readRect(buffer, offset);
            offset += RECT_SIZE;
        }
    }

    /** The size of the region object: its header and its scans. */
    public int getTableSize() {
        int size = TABLE_HEADER_SIZE;
        for (List<IntRect> scan : getScans()) {
            size += 8 + scan.size() * 4;
        }
        return size;
    }

    /** Writes the region object at the offset and returns the offset after it. */
    public int writeRegionTable(byte[] buffer, int offset) {
        List<List<IntRect>> scans = getScans();
        int maxScan = 0;
        for (List<IntRect> scan : scans) {
            maxScan = Math.max(maxScan, scan.size() * 2);
        }
        ByteCodec2.writeShort(buffer, offset, (short) 0);
        ByteCodec2.writeShort(buffer, offset + 2, (short) 6);
        ByteCodec2.writeInt(buffer, offset + 4, 0);
        ByteCodec2.writeShort(buffer, offset + 8, (short) getTableSize());
        ByteCodec2.writeShort(buffer, offset + 10, (short) scans.size());
        ByteCodec2.writeShort(buffer, offset + 12, (short) maxScan);
        ByteCodec2.writeShortRect(buffer, offset + 14, getBounds());
        offset += TABLE_HEADER_SIZE;
        for (List<IntRect> scan : scans) {
            IntRect first = scan.get(0);
            short count = (short) (scan.size() * 2);
            ByteCodec2.writeShort(buffer, offset, count);
            ByteCodec2.writeShort(buffer, offset + 2, (short) first.y);
            ByteCodec2.writeShort(buffer, offset + 4, (short) (first.y + first.height));
            offset += 6;
            for (IntRect rect : scan) {
                ByteCodec2.writeShort(buffer, offset, (short) rect.x);
                ByteCodec2.writeShort(buffer, offset + 2, (short) (rect.x + rect.width));
                offset += 4;
            }
            ByteCodec2.writeShort(buffer, offset, count);
            offset += 2;
        }
        return offset;
    }

    /** Reads the region object that starts at the offset. */
    public void readRegionTable(byte[] buffer, int offset) {
        int scanCount = ByteCodec2.readUnsignedShort(buffer, offset + 10);
        offset += TABLE_HEADER_SIZE;
        List<IntRect> result = new ArrayList<IntRect>();
        for (int s = 0; s < scanCount; s++) {
            int count = ByteCodec2.readUnsignedShort(buffer, offset);
            int top = ByteCodec2.readShort(buffer, offset + 2);
            int bottom = ByteCodec2.readShort(buffer, offset + 4);
            offset += 6;
            for (int i = 0; i < count / 2; i++) {
                int left = ByteCodec2.readShort(buffer, offset);
                int right = ByteCodec2.readShort(buffer, offset + 2);
                result.add(new IntRect(left, top, right - left, bottom - top));
                offset += 4;
            }
            offset += 2;
        }
        rects = result.toArray(new IntRect[result.size()]);
    }

    /** The smallest rectangle that holds every rectangle of the region. */
    private IntRect getBounds() {
        if (rects.length == 0) {
            return new IntRect(0, 0, 0, 0);
        }
        int left = Integer.MAX_VALUE, top = Integer.MAX_VALUE;
        int right = Integer.MIN_VALUE, bottom = Integer.MIN_VALUE;
        for (IntRect rect : rects) {
            left = Math.min(left, rect.x);
            top = Math.min(top, rect.y);
            right = Math.max(right, rect.x + rect.width);
            bottom = Math.max(bottom, rect.y + rect.height);
        }
        return new IntRect(left, top, right - left, bottom - top);
    }

    /** The rectangles grouped in bands of one top and bottom, each band from left to right. */
    private List<List<IntRect>> getScans() {
        IntRect[] sorted = rects.clone();
        Arrays.sort(sorted, new Comparator<IntRect>() {
            @Override
            public int compare(IntRect a, IntRect b) {
                if (a.y != b.y) {
                    return a.y < b.y ? -1 : 1;
                }
                if (a.height != b.height) {
                    return a.height < b.height ? -1 : 1;
                }
                return a.x < b.x ? -1 : (a.x == b.x ? 0 : 1);
            }
        });
        List<List<IntRect>> scans = new ArrayList<List<IntRect>>();
        List<IntRect> scan = null;
        for (IntRect rect : sorted) {
            if (scan == null || scan.get(0).y != rect.y || scan.get(0).height != rect.height) {
                scan = new ArrayList<IntRect>();
                scans.add(scan);
            }
            scan.add(rect);
        }
        return scans;
    }
}
