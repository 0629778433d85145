package com.spire.pdf.packages;

/**
 * Decodes TIFF strips compressed with the modified Huffman run lengths of CCITT group 3 without
 * end-of-line codes (TIFF compression 2): each row coded in one dimension, starting on a byte
 * boundary.
 */
public class SimpleDecoder extends ScanlineBase {

    public SimpleDecoder(int width, Decoder decoder, Stream stream, ColorPair colors, Rectangle region) {
        super(width, decoder, stream, colors, region, false, true);
    }

    @Override
    public void processAll() {
        while (cursor.hasMore()) {
            if (cursor.isRowEnd()) {
                cursor.advanceRow();
                startRow();
            }
            processPixels();
        }
    }
}
