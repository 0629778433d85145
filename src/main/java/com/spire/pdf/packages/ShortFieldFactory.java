package com.spire.pdf.packages;

/** Makes the TIFF fields of unsigned 16-bit values (field type 3). */
public class ShortFieldFactory implements TiffFieldFactory {

    public ExifTag create(int tagId) {
        return new IntArrayValue(tagId);
    }
}
