package com.spire.pdf.packages;

/**
 * The builder of a font's 'head' table (and of a bitmap-only font's 'bhed', laid out the same):
 * it reads the table's bytes, when first asked, as a {@link FontHeaderTable}.
 */
public class SizeTable extends LazyCachedSource<FontHeaderTable> {

    public SizeTable(PageContext ctx, ByteBuffer3 buffer) {
        super(ctx, buffer);
    }

    public static SizeTable create(PageContext ctx, ByteBuffer3 buffer) {
        return new SizeTable(ctx, buffer);
    }

    @Override
    public FontHeaderTable createItem(AnnotationSettings data) {
        return new FontHeaderTable(getSettings(), data, null);
    }
}
