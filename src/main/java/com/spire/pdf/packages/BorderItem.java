package com.spire.pdf.packages;

/** The table a BorderBuilder makes over its data: the width and height its builder gives (-1 where none is set yet). */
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
}
