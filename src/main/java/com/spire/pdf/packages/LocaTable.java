package com.spire.pdf.packages;

/**
 * The "loca" table of a font being written: the offset of each glyph's outline in the "glyf"
 * table, one more offset than glyphs, the last the end of the last glyph. A glyph's outline
 * runs from its offset to the next one. Written out, the offsets are 32-bit where the font's
 * head table asks for long offsets, else halved into 16 bits.
 */
public class LocaTable extends LazyResource {
    private final LongList offsets = new LongList(0);

    /** A table for the font whose tables the builder holds; it starts with no offsets. */
    public LocaTable(TableDirectoryBuilder font) {
        super(font);
    }

    /** The offsets, added to as glyphs are added. */
    public LongList getOffsets() {
        return this.offsets;
    }

    /** The offsets, read by glyph index. */
    public LongList getEntries() {
        return this.getCumulative();
    }

    /** The offsets as they are written out: each glyph's start, running on from the glyphs before it. */
    public LongList getCumulative() {
        return this.offsets;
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
                boolean longOffsets = this.getSource().getHead() != null && this.getSource().getHead().usesLongOffsets();
                LongList offsets = this.getCumulative();
                for (int i = 0; i < offsets.count(); i++) {
                    long offset = offsets.getAt(i) & 0xFFFFFFFFL;
                    if (longOffsets) {
                        writer.writeULong(offset);
                    } else {
                        writer.writeUShort((int) (offset / 2));
                    }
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
