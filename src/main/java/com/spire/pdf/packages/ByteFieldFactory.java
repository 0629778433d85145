package com.spire.pdf.packages;

/** Makes the TIFF fields of unsigned bytes. */
public class ByteFieldFactory implements TiffFieldFactory {

    public ExifTag create(int tagId) {
        return new ByteTiffField(tagId);
    }
}
