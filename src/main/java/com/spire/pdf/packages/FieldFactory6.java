package com.spire.pdf.packages;

/** Makes the TIFF fields of signed bytes (field type 6). */
public class FieldFactory6 implements TiffFieldFactory {
    public ExifTag create(int tagId) {
        return new ByteArrayValue(tagId);
    }
}
