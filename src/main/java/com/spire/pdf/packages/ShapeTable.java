package com.spire.pdf.packages;

/**
 * The builder of a font's 'EBSC' table (the embedded bitmap scaling table): it reads the table's
 * bytes, when first asked, as a {@link FixedRecordList} of bitmap scale records.
 */
public class ShapeTable extends LazyCachedSource<FixedRecordList> {

    public ShapeTable(PageContext header, ByteBuffer3 data) {
        super(header, data);
    }

    public static ShapeTable create(PageContext header, ByteBuffer3 data) {
        return new ShapeTable(header, data);
    }

    @Override
    public FixedRecordList createItem(AnnotationSettings data) {
        return new FixedRecordList(getSettings(), data, null);
    }
}
