package com.spire.pdf.packages;

/** Makes the TIFF fields of undefined bytes (field type 7). */
public class FieldFactory7 implements TiffFieldFactory {
    public ExifTag create(int tagId) {
        return new ExifUndefinedValue(tagId);
    }
}
