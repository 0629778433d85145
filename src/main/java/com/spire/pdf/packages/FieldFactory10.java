package com.spire.pdf.packages;

/** Makes the TIFF fields of signed rationals (field type 10). */
public class FieldFactory10 implements TiffFieldFactory {
    public ExifTag create(int tagId) {
        return new FractionArrayValue(tagId);
    }
}
