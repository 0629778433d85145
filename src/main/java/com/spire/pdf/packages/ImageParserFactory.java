package com.spire.pdf.packages;

/**
 * The complex data of a drawing shape's guide formulas (pGuides, 0x0156, MS-ODRAW): an array of
 * SG structures, 8 bytes each.
 */
public class ImageParserFactory extends ParserFactory {
    @Override
    public PdfNodeEncoder createHandler() {
        return new GuideFormula();
    }

    @Override
    public int getVersion() {
        return 8;
    }
}
