package com.spire.pdf.packages;

/**
 * One piece of an enhanced metafile carried inside a Windows metafile (MS-WMF 2.3.6.1, the
 * META_ESCAPE_ENHANCED_METAFILE comment): after the comment's identifier, type, version,
 * checksum and flags come the count of pieces, this piece's size, the bytes still to come, the
 * size of the whole enhanced metafile and this piece's bytes. The pieces, in order, make up
 * the enhanced metafile.
 */
public class RecordFragment {
    private static final int IDENTIFIER = 0x43464D57;
    private static final int COMMENT_TYPE = 0x00000001;
    private static final int VERSION = 0x00010000;
    private static final int HEADER_LENGTH = 34;

    public final int version;
    public final int flags;
    /** The count of pieces the enhanced metafile is carried in. */
    public final int fragmentCount;
    /** The size of this piece's bytes. */
    public final long length;
    public final long remainingBytes;
    /** The size of the whole enhanced metafile. */
    public final long totalLength;
    /** This piece's bytes. */
    public final byte[] bytes;

    public RecordFragment(byte[] data) {
        version = readInt(data, 8);
        flags = readInt(data, 14);
        fragmentCount = readInt(data, 18);
        length = readInt(data, 22) & 0xFFFFFFFFL;
        remainingBytes = readInt(data, 26) & 0xFFFFFFFFL;
        totalLength = readInt(data, 30) & 0xFFFFFFFFL;
        int available = Math.max(0, data.length - HEADER_LENGTH);
        bytes = new byte[(int) Math.min(length, available)];
        System.arraycopy(data, HEADER_LENGTH, bytes, 0, bytes.length);
    }

    /** Whether the comment data is a piece of an enhanced metafile. */
    public static boolean isFragment(byte[] data) {
        return data != null && data.length >= HEADER_LENGTH
                && readInt(data, 0) == IDENTIFIER && readInt(data, 4) == COMMENT_TYPE;
    }

    /** Whether the piece is of the known version, without flags, and holds all the bytes it counts. */
    public boolean isValid() {
        return version == VERSION && flags == 0 && fragmentCount > 0 && bytes.length == length;
    }

    private static int readInt(byte[] data, int offset) {
        return (data[offset] & 0xFF) | (data[offset + 1] & 0xFF) << 8
                | (data[offset + 2] & 0xFF) << 16 | (data[offset + 3] & 0xFF) << 24;
    }
}
