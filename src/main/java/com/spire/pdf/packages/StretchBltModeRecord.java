package com.spire.pdf.packages;

/**
 * The enhanced metafile record EMR_SETSTRETCHBLTMODE (0x15): how bitmaps are shrunk when they are
 * drawn smaller. The renderer scales images by its own means, so playing it back changes nothing;
 * the mode is kept so that the record is written back as read.
 */
public final class StretchBltModeRecord extends IntFieldSerializer {

    @Override
    public int available() {
        return 0x15;
    }
}
