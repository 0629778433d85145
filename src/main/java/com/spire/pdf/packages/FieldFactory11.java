package com.spire.pdf.packages;

/** Makes the TIFF fields of single precision floats (field type 11). */
public class FieldFactory11 implements TiffFieldFactory {
    public ExifTag create(int tagId) {
        return new FloatArrayAttribute(tagId);
    }
}
