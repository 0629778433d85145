package com.spire.pdf.packages;

/**
 * An index subtable of an embedded bitmap location table (EBLC): the glyphs from the first to
 * the last id, the format of their images, and where each image starts in the bitmap data
 * table. Index formats 1 and 3 keep an offset per glyph (four or two bytes), 2 and 5 one image
 * size for all (5 with a list of the glyph ids), 4 pairs of glyph id and offset.
 */
public final class CmapGroup {
    private final AnnotationSettings data;
    private final int firstGlyph;
    private final int lastGlyph;
    private final int start;
    private final int indexFormat;
    private final int imageFormat;
    private final int imageDataOffset;

    private CmapGroup(AnnotationSettings data, int firstGlyph, int lastGlyph, int start) {
        this.data = data;
        this.firstGlyph = firstGlyph;
        this.lastGlyph = lastGlyph;
        this.start = start;
        this.indexFormat = data.readUnsignedShort(start);
        this.imageFormat = data.readUnsignedShort(start + 2);
        this.imageDataOffset = data.readInt(start + 4);
    }

    /**
     * The subtable the index-th entry of a subtable array names.
     *
     * @param data        the location table
     * @param arrayOffset where the subtable array of a bitmap size starts
     * @param index       the entry of the array
     */
    public static CmapGroup create(AnnotationSettings data, int arrayOffset, int index) {
        int entry = arrayOffset + index * 8;
        return new CmapGroup(data, data.readUnsignedShort(entry), data.readUnsignedShort(entry + 2),
                arrayOffset + data.readInt(entry + 4));
    }

    public int getStartCode() {
        return firstGlyph;
    }

    public int getEndCode() {
        return lastGlyph;
    }

    /** The format of the glyph images. */
    public int getStartGlyph() {
        return imageFormat;
    }

    /** Where the glyph's image starts in the bitmap data table, or -1 for a glyph it lacks. */
    public int getOffset(int glyphId) {
        int place = place(glyphId);
        return place < 0 ? -1 : imageDataOffset + imageStart(place);
    }

    /** The length of the glyph's image, or -1 for a glyph it lacks. */
    public int getGlyphId(int glyphId) {
        int place = place(glyphId);
        return place < 0 ? -1 : imageStart(place + 1) - imageStart(place);
    }

    public CmapGlyphInfo getEntry(int glyphId) {
        int place = place(glyphId);
        if (place < 0) {
            return null;
        }
        return new CmapGlyphInfo(glyphId, imageDataOffset + imageStart(place),
                imageStart(place + 1) - imageStart(place), imageFormat);
    }

    // The glyph's place in the subtable's images, or -1.
    private int place(int glyphId) {
        if (glyphId < firstGlyph || glyphId > lastGlyph) {
            return -1;
        }
        switch (indexFormat) {
            case 4: {
                int count = data.readInt(start + 8);
                for (int i = 0; i < count; i++) {
                    if (data.readUnsignedShort(start + 12 + i * 4) == glyphId) {
                        return i;
                    }
                }
                return -1;
            }
            case 5: {
                int count = data.readInt(start + 20);
                for (int i = 0; i < count; i++) {
                    if (data.readUnsignedShort(start + 24 + i * 2) == glyphId) {
                        return i;
                    }
                }
                return -1;
            }
            default:
                return glyphId - firstGlyph;
        }
    }

    // Where the image at a place starts, from the start of the subtable's images.
    private int imageStart(int place) {
        switch (indexFormat) {
            case 1:
                return data.readInt(start + 8 + place * 4);
            case 3:
                return data.readUnsignedShort(start + 8 + place * 2);
            case 4:
                return data.readUnsignedShort(start + 12 + place * 4 + 2);
            default: // 2 and 5: one image size for all
                return data.readInt(start + 8) * place;
        }
    }
}
