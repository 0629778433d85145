package com.spire.pdf.packages;

/**
 * The header of a Windows metafile (the 18 bytes after the placeable header, if any): the kind of
 * metafile (1 in memory, 2 on disk), the size of the header in 16-bit words (9), the version
 * (0x0300), the size of the whole metafile in words, the number of objects it creates at most at
 * once, the size of its largest record in words, and a member count that is always 0. Sizes are
 * little-endian, as everywhere in a metafile.
 */
public class DataBlockHeader {

    /** The size of the header in bytes. */
    public static final int LENGTH = 18;

    /** The kind of metafile: 1 in memory, 2 on disk. */
    public short fontRevision = 1;

    /** The size of the header in 16-bit words. */
    public short headerSize = LENGTH / 2;

    /** The metafile version (0x0300; 0x0100 for metafiles without device-independent bitmaps). */
    public short unitsPerEm = 0x0300;

    /** The size of the whole metafile in 16-bit words. */
    public int modified;

    /** The largest number of objects the metafile has at once. */
    public short macStyle;

    /** The size of the largest record in 16-bit words. */
    public int dataSize;

    /** The member count (unused, 0). */
    public short members;

    /** The size of the header in bytes as written. */
    public int getLength() {
        return LENGTH;
    }

    /** The size of the header in 16-bit words, as the header gives it. */
    public short computeRecordLength() {
        return headerSize;
    }

    /** The kind of metafile: 1 in memory, 2 on disk. */
    public short getFontRevision() {
        return fontRevision;
    }

    /** The metafile version. */
    public short getUnitsPerEm() {
        return unitsPerEm;
    }

    /** The size of the whole metafile in 16-bit words. */
    public int getModified() {
        return modified;
    }

    /** The largest number of objects the metafile has at once. */
    public short getMacStyle() {
        return macStyle;
    }

    /** The size of the largest record in 16-bit words. */
    public int getDataSize() {
        return dataSize;
    }

    /** The member count that ends the header (unused, 0). */
    public short getFormatVersion() {
        return members;
    }

    /**
     * Reads the header from the buffer.
     *
     * @param buf the buffer
     * @param offset where the header starts
     * @return the number of bytes read
     */
    public int readFrom(byte[] buf, int offset) {
        fontRevision = ByteCodec2.readShort(buf, offset);
        headerSize = ByteCodec2.readShort(buf, offset + 2);
        unitsPerEm = ByteCodec2.readShort(buf, offset + 4);
        modified = ByteCodec2.readInt(buf, offset + 6);
        macStyle = ByteCodec2.readShort(buf, offset + 10);
        dataSize = ByteCodec2.readInt(buf, offset + 12);
        members = ByteCodec2.readShort(buf, offset + 16);
        return LENGTH;
    }

    /**
     * Writes the header to the buffer.
     *
     * @param buf the buffer
     * @param offset where the header starts
     * @return the number of bytes written
     */
    public int writeTo(byte[] buf, int offset) {
        ByteCodec2.writeShort(buf, offset, fontRevision);
        ByteCodec2.writeShort(buf, offset + 2, headerSize);
        ByteCodec2.writeShort(buf, offset + 4, unitsPerEm);
        ByteCodec2.writeInt(buf, offset + 6, modified);
        ByteCodec2.writeShort(buf, offset + 10, macStyle);
        ByteCodec2.writeInt(buf, offset + 12, dataSize);
        ByteCodec2.writeShort(buf, offset + 16, members);
        return LENGTH;
    }
}
