package com.spire.pdf.packages;

public abstract class TiffMetadataBase {

    public TiffMetadataBase() {}

    public TiffMetadataBase(TiffMetadataBase source) {
        if (source == null)
            throw new NullValueException(
                    IllegalLayoutException.decodeString(""));

        enabled = source.enabled;
        palette = source.palette;
    }

    public static String decodeString(Object obj) {
        String str = (String) obj;
        int length = str.length();
        char[] chars = new char[length];
        int index = length - 1;
        while (index >= 0) {
            chars[index] = (char) (str.charAt(index) ^ 51);
            index--;
            if (index < 0)
                break;
            chars[index] = (char) (str.charAt(index) ^ 31);
            index--;
        }
        return new String(chars);
    }

    public ColorPalette getPalette() {
        return palette;
    }

    public void setPalette(ColorPalette palette) {
        this.palette = palette;
    }

    /** The image's colour palette; subclasses may build it from their own entries. */
    public ColorPalette getColorPalette() {
        return palette;
    }

    public void setColorPalette(ColorPalette value) {
        this.palette = value;
    }

    /** The image's resolution, as dots per unit horizontally (x) and vertically (y). */
    public Vector2D getPageSize() {
        return pageSize;
    }

    public void setPageSize(Vector2D value) {
        this.pageSize = value;
    }

    public TagTable getTagTable() {
        return tagTable;
    }

    public Vector2D getVector() {
        return vector;
    }

    public void setTagTable(TagTable tagTable) {
        this.tagTable = tagTable;
    }

    public StringDecoder21 getDecoder() {
        return decoder;
    }

    public void setDecoder(StringDecoder21 decoder) {
        this.decoder = decoder;
    }

    public void setVector(Vector2D vector) {
        this.vector = vector;
    }

    private ColorPalette palette;
    private Vector2D pageSize;
    private TagTable tagTable;
    private Vector2D vector;
    private StringDecoder21 decoder;
    private boolean enabled;

    /** A hidden string stays hidden: the text is returned as it is. */
    public static String decodeText(String text) {
        return text;
    }

    /** A hidden string stays hidden: the text is returned as it is. */
    public static String decode(String text) {
        return text;
    }
}
