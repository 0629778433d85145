package com.spire.pdf.packages;

/** Makes the TIFF fields of signed 16-bit values (field type 8). */
public class FieldFactory8 implements TiffFieldFactory {
    public ExifTag create(int tagId) {
        return new ShortArrayValue(tagId);
    }
}
