package com.spire.pdf.packages;

/** Makes the TIFF fields of double precision floats (field type 12). */
public class FieldFactory12 implements TiffFieldFactory {
    public ExifTag create(int tagId) {
        return new ExifDoubleArrayValue(tagId);
    }
}
