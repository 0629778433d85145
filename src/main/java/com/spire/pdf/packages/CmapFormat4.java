package com.spire.pdf.packages;

/**
 * The cmap of a font whose codes reach beyond the Basic Multilingual Plane (read from its Windows
 * UCS-4 format 12 subtable): written back as a Windows Unicode format 4 subtable for the plane and
 * a Windows UCS-4 format 12 subtable for all codes.
 */
public class CmapFormat4 extends CmapSubtable {

    public CmapFormat4(CmapRangeMap charMap, int format) {
        super(charMap, format);
    }

    @Override
    public EncodableBlock[] getRecords() {
        return new EncodableBlock[] {
                new CmapFormatReader(PLATFORM_WINDOWS, ENCODING_1, this.charMap, this.format),
                // encoding 10: UCS-4
                new CmapTable2(PLATFORM_WINDOWS, 10, this.charMap, this.format)};
    }

    @Override
    public boolean isUnicode() {
        return false;
    }
}
