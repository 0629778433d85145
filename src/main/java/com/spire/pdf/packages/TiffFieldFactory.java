package com.spire.pdf.packages;

/**
 * Makes the TIFF field of one data type for a tag; the handler registry keeps one factory for
 * each data type.
 */
public interface TiffFieldFactory {
    ExifTag create(int tagId);
}
