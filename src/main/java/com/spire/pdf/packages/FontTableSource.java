package com.spire.pdf.packages;

/**
 * The data of a font whose tables have been read once: a source over the same data, the tables
 * starting where they start in the font file.
 */
public class FontTableSource extends DataSource {
    private final DataSource fontFile;

    public FontTableSource(DataSource fontFile) {
        this.fontFile = fontFile;
        setOffset(fontFile.getTableOffset());
    }

    @Override
    public InputSource openStream() {
        return this.fontFile.openStream();
    }

    @Override
    public Object createCopy() {
        return new FontTableSource((DataSource) this.fontFile.createCopy());
    }

    @Override
    public boolean needsClose() {
        return this.fontFile.needsClose();
    }

    /** The font's data from where its tables start, as a buffer. */
    public ByteBuffer3 getBuffer() {
        ByteReader reader = new ByteReader(this);
        try {
            reader.seek(getTableOffset());
            return ByteBuffer3.wrap(reader.readBytes((int) (reader.getLength() - getTableOffset())));
        } finally {
            reader.dispose();
        }
    }
}
