package com.spire.pdf.packages;

/**
 * Reads the rows of a grayscale PNG: samples of under 8 bits are stretched to 8, 16-bit ones
 * keep their high byte.
 */
public class ByteWordReader extends BaseWordReader {

    public ByteWordReader(ReaderContext context, Image image) {
        super(context, image);
    }

    @Override
    public void convertRow(RowIterator row, int[] argb) {
        int depth = context.info.bitDepth;
        if (depth < 8) {
            if (!row.converted) {
                row = row.toConverted();
            }
            int max = (1 << depth) - 1;
            for (int i = 0; i < argb.length; i++) {
                int sample = row.ints != null ? row.ints[i] : row.bytes[i] & 0xFF;
                int gray = sample * 255 / max;
                argb[i] = 0xFF000000 | gray << 16 | gray << 8 | gray;
            }
        } else {
            for (int i = 0; i < argb.length; i++) {
                argb[i] = depth > 8 ? WordDecoder.readLongWord(row, i) : WordDecoder.readWord(row, i);
            }
        }
    }
}
