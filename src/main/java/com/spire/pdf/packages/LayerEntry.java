package com.spire.pdf.packages;

/**
 * Builds one glyph of an embedded-bitmap data table: the glyph's data as it was read, in its
 * image format, written back as it is.
 *
 * @param <T> the glyph the entry builds
 */
public class LayerEntry<T extends LayerContent> {
    private final AnnotationSettings data;
    private final int format;

    protected LayerEntry(AnnotationSettings data, int format) {
        this.data = data;
        this.format = format;
    }

    /** The entry of a glyph of the image format whose data is the given slice of the table. */
    public static LayerEntry<? extends LayerContent> create(AnnotationSettings data, int format) {
        return new LayerEntry<LayerContent>(data, format);
    }

    /** The size of the glyph's data as it is written. */
    public int getCount() {
        return this.data == null ? 0 : this.data.getLength();
    }

    /** The glyph's image format. */
    public int getData() {
        return this.format;
    }

    /** Writes the glyph's data at the start of the buffer; the number of bytes written. */
    public int fillBuffer(ByteBuffer3 buffer) {
        return this.data == null ? 0 : this.data.copyTo(buffer);
    }
}
