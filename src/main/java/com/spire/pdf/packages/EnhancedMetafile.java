package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.List;

/**
 * A metafile image: a picture kept as the drawing records that make it. A recording graphics
 * adds records to it; a canvas plays its records back, one by one, through a callback. Its
 * header (PageInfo) tells its kind, and it has a size in device pixels and a resolution.
 */
public class EnhancedMetafile extends Image2 {

    private final PageInfo pageInfo;
    private final int width;
    private final int height;
    private final float dpiX;
    private final float dpiY;
    private List<Sample> records = new List<Sample>();

    public EnhancedMetafile(PageInfo pageInfo, int width, int height, float dpiX, float dpiY) {
        this.pageInfo = pageInfo;
        this.width = width;
        this.height = height;
        this.dpiX = dpiX;
        this.dpiY = dpiY;
    }

    /** Adds a drawing record at the end. */
    public void record(Sample record) {
        records.add(record);
    }

    public PageInfo getPageInfo() {
        return pageInfo;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    /** The width in points, at the metafile's resolution. */
    public float getPageWidth() {
        return width * 72f / dpiX;
    }

    /** The height in points, at the metafile's resolution. */
    public float getPageHeight() {
        return height * 72f / dpiY;
    }

    public float readDpiX() {
        return dpiX;
    }

    public float readDpiY() {
        return dpiY;
    }

    /** Lets the records go. */
    public void dispose() {
        records = new List<Sample>();
    }
}
