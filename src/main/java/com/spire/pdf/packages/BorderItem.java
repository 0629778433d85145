package com.spire.pdf.packages;

/**
 * The horizontal metrics ('hmtx') table of a TrueType font, as its builder (BorderBuilder) makes
 * it over its data: a pair of advance width and left side bearing for each of the first
 * numberOfHMetrics glyphs (the width the builder gives, from the 'hhea' table), the last advance
 * width standing for every glyph after them; the height is the font's glyph count (-1 where the
 * builder has not been given one yet).
 */
public class BorderItem extends BaseFilter
{
    public int width;
    public int height;

    public BorderItem(PageContext header, AnnotationSettings data, int width, int height, Object marker)
    {
        super(header, data);
        this.width = width;
        this.height = height;
    }

    public static void setWidth(BorderItem item, int value)
    {
        item.width = value;
    }

    public static void setHeight(BorderItem item, int value)
    {
        item.height = value;
    }

    /** The advance width of the glyph, in font units. */
    public int getAdvanceWidth(int glyphIndex)
    {
        if (this.width <= 0) {
            return 0;
        }
        int index = glyphIndex < this.width ? glyphIndex : this.width - 1;
        return this.data.readUnsignedShort(index * 4);
    }
}
