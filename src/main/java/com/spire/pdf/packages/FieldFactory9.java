package com.spire.pdf.packages;

/** Makes the TIFF fields of signed 32-bit values (field type 9). */
public class FieldFactory9 implements TiffFieldFactory {
    public ExifTag create(int tagId) {
        return new IntArrayValue2(tagId);
    }
}
