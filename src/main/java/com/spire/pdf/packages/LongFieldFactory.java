package com.spire.pdf.packages;

/** Makes the TIFF fields of unsigned 32-bit values (field type 4). */
public class LongFieldFactory implements TiffFieldFactory {

    public ExifTag create(int tagId) {
        return new LongArrayValue(tagId);
    }
}
