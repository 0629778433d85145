/*
 * Builds a BorderItem from a page context and either annotation settings or a byte buffer. It
 * keeps a width and height that each setter checks, stores, and then writes into the cached item,
 * so created and already-built items agree.
 */
package com.spire.pdf.packages;

/**
 * 边框构建器类
 */
public class BorderBuilder extends LazyCachedSource<BorderItem> {

    /**
     * Both dimensions stay -1 until a setter runs; createItem passes them on unchanged.
     */
    private int width = -1;
    private int height = -1;

    public BorderBuilder(PageContext pageContext, AnnotationSettings annotationSettings) {
        super(pageContext, annotationSettings);
    }

    public BorderBuilder(PageContext pageContext, ByteBuffer3 byteBuffer) {
        super(pageContext, byteBuffer);
    }

    public static BorderBuilder create(PageContext pageContext, ByteBuffer3 byteBuffer) {
        return new BorderBuilder(pageContext, byteBuffer);
    }

    public void setWidth(int value) {
        // A negative value throws before anything is assigned, so a failed call leaves the field
        // and the item untouched.
        if (value < 0) {
            throw new IllegalArgumentException(TextTable.errorMessage(""));
        }
        this.width = value;
        BorderItem.setWidth(getOrCreate(), value);
    }

    public void setHeight(int value) {
        if (value < 0) {
            throw new IllegalArgumentException(KeyConverter.decodeText(""));
        }
        this.height = value;
        BorderItem.setHeight(getOrCreate(), value);
    }

    @Override
    public BorderItem createItem(AnnotationSettings annotationSettings) {
        return new BorderItem(getSettings(), annotationSettings, this.width, this.height, null);
    }
}
