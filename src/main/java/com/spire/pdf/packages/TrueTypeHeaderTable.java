/*
 * Reads a font's 'head' table through a ByteReader and can write it back out in a normalised form.
 * With the four-argument constructor, every field stays zero until onClose seeks to the table's
 * offset and reads the fields in stored order. The TableDirectoryBuilder constructor instead fills
 * in defaults for a table being built. readBytes either defers to the base class or, for an inline
 * version 1.0 table, resets the bounding box and the lowest recommended size and serialises the
 * fields in the same order onClose reads them.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.DateTime;

public class TrueTypeHeaderTable extends BaseStream {
    private float version;
    private int flags;
    private float fontScale;
    private long created;
    private long modified;
    private long unitsPerEm;
    private DateTime createdDate;
    private DateTime modifiedDate;
    private short xMin;
    private short yMin;
    private short xMax;
    private short yMax;
    private int macStyle;
    private int lowestRecPpem;
    private short glyphDataFormat;
    private short fontDirectionHint;
    private short indexToLocFormat;
    /**
     * TABLE_TAG and TABLE_NAME hold the same four-letter tag.
     */
    public static final String TABLE_TAG = "head";

    public static final String TABLE_NAME = "head";

    public TrueTypeHeaderTable(FontStream fontStream, long checksum, long offset,
                               long length) {
        super(fontStream, checksum, offset, length);
    }

    public TrueTypeHeaderTable(TableDirectoryBuilder sourceTable) {
        // Defaults for a table being built: version 1.0, unitsPerEm 2048, fontDirectionHint 1, an
        // empty bounding box, and both dates set to the current time at construction.
        super(sourceTable);
        this.version = 1.0f;
        this.flags = 0x0;
        this.fontScale = 0.0f;
        this.created = 0L;
        this.modified = 1594834165L;
        this.unitsPerEm = 2048L;
        this.createdDate = DateTime.getNow();
        this.modifiedDate = DateTime.getNow();
        this.xMin = 0;
        this.yMin = 0;
        this.xMax = 0;
        this.yMax = 0;
        this.macStyle = 0;
        this.lowestRecPpem = 0;
        this.glyphDataFormat = 0;
        this.fontDirectionHint = 1;
        this.indexToLocFormat = 0;
    }

    public short getYMax() {
        return this.yMax;
    }

    public long getCreated() {
        return this.created;
    }

    public int getMacStyle() {
        return this.macStyle;
    }

    public int getFlags() {
        return this.flags;
    }

    @Override
    public void onClose(final ByteReader byteReader) {
        // The mask treats the offset as an unsigned 32-bit position.
        byteReader.seek(this.getOffset() & 0xFFFFFFFFL);
        this.version = byteReader.readFixed();
        this.fontScale = byteReader.readFixed();
        this.created = byteReader.readUInt32();
        this.modified = byteReader.readUInt32();
        // The flags and unitsPerEm are kept as unsigned 16-bit values, from 0 to 65535.
        this.flags = (byteReader.readUInt16() & 0xFFFF);
        this.unitsPerEm = (byteReader.readUInt16() & 0xFFFF);
        this.createdDate = byteReader.readDateTime(true);
        this.modifiedDate = byteReader.readDateTime(true);
        this.xMin = byteReader.readFWord();
        this.yMin = byteReader.readFWord();
        this.xMax = byteReader.readFWord();
        this.yMax = byteReader.readFWord();
        this.macStyle = (byteReader.readUInt16() & 0xFFFF);
        this.lowestRecPpem = byteReader.readUInt16();
        // The last three 16-bit fields are read in this order, and readBytes writes them back in
        // the same order, so the two methods must be changed together.
        this.glyphDataFormat = byteReader.readInt16();
        this.fontDirectionHint = byteReader.readInt16();
        this.indexToLocFormat = byteReader.readInt16();
        // The base class's handling runs only after every field has been read.
        super.onClose(byteReader);
    }

    public short getYMin() {
        return this.yMin;
    }

    public short getFontDirectionHint() {
        return this.fontDirectionHint;
    }

    public short getXMax() {
        return this.xMax;
    }

    public float getFontScale() {
        return this.fontScale;
    }

    public long getUnitsPerEm() {
        return this.unitsPerEm;
    }

    public float getVersion() {
        return this.version;
    }

    public void setFontDirectionHint(final short fontDirectionHint) {
        this.fontDirectionHint = fontDirectionHint;
    }

    public DateTime getModifiedDate() {
        return this.modifiedDate;
    }

    public int getLowestRecPPEM() {
        return this.lowestRecPpem;
    }

    @Override
    public void readBytes(final byte[][] array, final long[] array2, final long[] array3) {
        // Tables that are not inline, or whose version is not exactly 1.0, go to the base class
        // unchanged.
        if (!this.isInline() || this.version != 1.0f) {
            super.readBytes(array, array2, array3);
            return;
        }
        // 以 unitsPerEm 作为边界重新写出整张表
        final ByteArrayStream byteArrayStream = new ByteArrayStream();
        try {
            final BinaryWriter binaryWriter = new BinaryWriter(byteArrayStream, true);
            try {
                // These assignments change the instance itself, so after a rewrite the getters
                // report the new box and lowestRecPPEM 6.
                this.xMin = 0;
                this.yMin = 0;
                // The box becomes (0,0) to (unitsPerEm, unitsPerEm); 2048 gives 2048, but the
                // short cast keeps only the low 16 bits, so 40000 would become -25536.
                this.xMax = (short) (this.unitsPerEm & 0xFFFFFFFFL);
                this.yMax = (short) (this.unitsPerEm & 0xFFFFFFFFL);
                this.lowestRecPpem = 6;
                binaryWriter.writeFixed(this.version);
                binaryWriter.writeFixed(this.fontScale);
                binaryWriter.writeUInt32(this.created);
                binaryWriter.writeUInt32(this.modified);
                binaryWriter.writeUInt16(this.flags);
                binaryWriter.writeUInt16((int) (this.unitsPerEm & 0xFFFFFFFFL));
                binaryWriter.writeDateTime(this.createdDate);
                binaryWriter.writeDateTime(this.modifiedDate);
                binaryWriter.writeFWord(this.xMin);
                binaryWriter.writeFWord(this.yMin);
                binaryWriter.writeFWord(this.xMax);
                binaryWriter.writeFWord(this.yMax);
                binaryWriter.writeUInt16(this.macStyle);
                binaryWriter.writeUInt16(this.lowestRecPpem);
                binaryWriter.writeInt16(this.glyphDataFormat);
                binaryWriter.writeInt16(this.fontDirectionHint);
                binaryWriter.writeInt16(this.indexToLocFormat);
                // The serialised stream and the three output arrays are passed on to writeBytes.
                this.writeBytes(binaryWriter, byteArrayStream, array, array2, array3);
            } finally {
                // The writer is disposed before the stream is closed, and both happen even when
                // writing throws.
                binaryWriter.dispose();
            }
        } finally {
            byteArrayStream.close();
        }
    }

    public long getModified() {
        return this.modified;
    }

    public short getXMin() {
        return this.xMin;
    }

    public void setUnitsPerEm(final long unitsPerEm) {
        // The new value also sets the bounding box the next time readBytes rewrites the table.
        this.unitsPerEm = unitsPerEm;
    }

    public short getGlyphDataFormat() {
        return this.glyphDataFormat;
    }

    public DateTime getCreatedDate() {
        return this.createdDate;
    }

    /**
     * Whether the "loca" table holds 32-bit offsets: the head's indexToLocFormat, the second of
     * its last three fields, which this class reads and writes as fontDirectionHint.
     */
    public boolean usesLongOffsets() {
        return this.fontDirectionHint != 0;
    }

    public short getIndexToLocFormat() {
        return this.indexToLocFormat;
    }
}
