package com.spire.pdf.packages;

/**
 * The "hhea" table of a TrueType font: the horizontal header, with the font's ascender,
 * descender, line gap, the extremes of its advance widths and bearings, the caret's slope and
 * offset, and the number of advance-width and bearing pairs that the "hmtx" table holds. A table
 * read from a font loads its values on first use; a table made for a font being written starts
 * as version 1.0 with zero values and writes out what it holds.
 */
public class HheaTable extends LazyResource {
    private long version = 0x00010000L;
    private short ascender;
    private short descender;
    private short lineGap;
    private int advanceWidthMax;
    private short minLeftSideBearing;
    private short minRightSideBearing;
    private short xMaxExtent;
    private short caretSlopeRise = 1;
    private short caretSlopeRun;
    private short caretOffset;
    private short metricDataFormat;
    private int numberOfHMetrics;

    /** A table for the font whose tables the builder holds. */
    public HheaTable(TableDirectoryBuilder font) {
        super(font);
    }

    /** A table read from the given stretch of a font stream. */
    public HheaTable(FontStream owner, long checksum, long offset, long length) {
        super(owner, checksum, offset, length);
    }

    @Override
    public void onOpen(ByteReader reader) {
        super.onOpen(reader);
        if (this.isInline()) {
            return;
        }
        reader.seek(this.getOffset() & 0xFFFFFFFFL);
        this.version = reader.readUInt32();
        this.ascender = reader.readInt16();
        this.descender = reader.readInt16();
        this.lineGap = reader.readInt16();
        this.advanceWidthMax = reader.readUInt16();
        this.minLeftSideBearing = reader.readInt16();
        this.minRightSideBearing = reader.readInt16();
        this.xMaxExtent = reader.readInt16();
        this.caretSlopeRise = reader.readInt16();
        this.caretSlopeRun = reader.readInt16();
        this.caretOffset = reader.readInt16();
        for (int i = 0; i < 4; i++) {
            reader.readInt16();
        }
        this.metricDataFormat = reader.readInt16();
        this.numberOfHMetrics = reader.readUInt16();
    }

    /** The number of advance-width and left-side-bearing pairs in the "hmtx" table. */
    public int getNumberOfHMetrics() {
        this.ensureLoaded();
        return this.numberOfHMetrics;
    }

    public void setNumberOfHMetrics(int numberOfHMetrics) {
        this.ensureLoaded();
        this.numberOfHMetrics = numberOfHMetrics & 0xFFFF;
    }

    @Override
    public void readBytes(byte[][] data, long[] lengths, long[] checksums) {
        if (!this.isInline()) {
            super.readBytes(data, lengths, checksums);
            return;
        }
        ByteArrayStream stream = new ByteArrayStream();
        try {
            BinaryWriter writer = new BinaryWriter(stream, true);
            try {
                writer.writeUInt32(this.version);
                writer.writeInt16(this.ascender);
                writer.writeInt16(this.descender);
                writer.writeInt16(this.lineGap);
                writer.writeUInt16(this.advanceWidthMax);
                writer.writeInt16(this.minLeftSideBearing);
                writer.writeInt16(this.minRightSideBearing);
                writer.writeInt16(this.xMaxExtent);
                writer.writeInt16(this.caretSlopeRise);
                writer.writeInt16(this.caretSlopeRun);
                writer.writeInt16(this.caretOffset);
                for (int i = 0; i < 4; i++) {
                    writer.writeInt16((short) 0);
                }
                writer.writeInt16(this.metricDataFormat);
                writer.writeUInt16(this.getNumberOfHMetrics());
                this.writeBytes(writer, stream, data, lengths, checksums);
            } finally {
                writer.dispose();
            }
        } finally {
            stream.close();
        }
    }
}
