package com.spire.pdf.packages;

/**
 * The "cvt " table of a TrueType font: the control values, signed 16-bit font units that the
 * glyph instructions read by index. A table read from a font loads its values on first use; a
 * table made for a font being written starts empty and writes out the values it is given.
 */
public class CvtTable extends LazyResource {
    private short[] values = new short[0];

    /** A table for the font whose tables the builder holds; it starts with no values. */
    public CvtTable(TableDirectoryBuilder font) {
        super(font);
    }

    /** A table read from the given stretch of a font stream. */
    public CvtTable(FontStream owner, long checksum, long offset, long length) {
        super(owner, checksum, offset, length);
    }

    @Override
    public void onOpen(ByteReader reader) {
        super.onOpen(reader);
        if (this.isInline()) {
            return;
        }
        reader.seek(this.getOffset() & 0xFFFFFFFFL);
        int count = (int) ((this.getLength() & 0xFFFFFFFFL) / 2);
        short[] read = new short[count];
        for (int i = 0; i < count; i++) {
            read[i] = reader.readInt16();
        }
        this.values = read;
    }

    /** The control values. */
    public short[] getValues() {
        this.ensureLoaded();
        return this.values;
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
                for (short value : this.getValues()) {
                    writer.writeInt16(value);
                }
                this.writeBytes(writer, stream, data, lengths, checksums);
            } finally {
                writer.dispose();
            }
        } finally {
            stream.close();
        }
    }
}
