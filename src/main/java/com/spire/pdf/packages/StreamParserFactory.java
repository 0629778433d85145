package com.spire.pdf.packages;

/**
 * The complex data of a drawing shape's inscribed-text rectangles (pInscribe, 0x0157, MS-ODRAW):
 * an array of rectangles, each four 32-bit coordinates (16 bytes).
 */
public class StreamParserFactory extends ParserFactory {
    @Override
    public PdfNodeEncoder createHandler() {
        return new PixelRect();
    }

    @Override
    public int getVersion() {
        return 16;
    }
}
