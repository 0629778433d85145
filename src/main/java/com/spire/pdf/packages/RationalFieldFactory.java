package com.spire.pdf.packages;

/** Makes the TIFF fields of unsigned rationals (field type 5). */
public class RationalFieldFactory implements TiffFieldFactory {

    public ExifTag create(int tagId) {
        return new ArrayObjectType(tagId);
    }
}
