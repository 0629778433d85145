package com.spire.pdf.packages;

/** Makes the TIFF fields of ASCII text. */
public class AsciiFieldFactory implements TiffFieldFactory {

    public ExifTag create(int tagId) {
        return new AsciiTiffField(tagId);
    }
}
