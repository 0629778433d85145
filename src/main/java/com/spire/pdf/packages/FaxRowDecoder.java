package com.spire.pdf.packages;

/**
 * Decodes CCITT Group 4 fax data (ITU-T T.6): every row is read two-dimensionally against the
 * one above it. The option 4 makes each encoded row start on a byte.
 */
public class FaxRowDecoder extends FaxDecoder {

    public FaxRowDecoder(long fillOrder, int columns, int rows) {
        super((int) fillOrder, columns, rows);
    }

    public void decode(byte[] output, byte[] input, int start, int rowCount, int options) {
        setAlignFlag((options & 4) != 0);
        decodeTwoDimensional(output, input, start, rowCount);
    }
}
