package com.spire.pdf.packages;

import static org.junit.Assert.assertArrayEquals;

import java.io.ByteArrayOutputStream;

import org.junit.Test;

/** The CCITT encoder of TIFF strips: modified Huffman (2), T.4 (3) and T.6 (4). */
public class BitmapEncoderTest {

    /** The bytes of a white 8 x 2 image coded by T.4 with the options, one strip. */
    private static byte[] encodeT4(long options) {
        TiffDirectory directory = new TiffDirectory();
        directory.setCompression(3);
        // as a directory read from a file holds them: setT4Options takes one option at a time
        LongArrayValue t4Options = new LongArrayValue(292);
        t4Options.setValues(new long[] {options});
        directory.addField(t4Options);
        final ByteArrayOutputStream out = new ByteArrayOutputStream();
        BitmapEncoder encoder = new BitmapEncoder(directory, 8, 2);
        encoder.encodeImage(new int[] {-1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1},
                new Rectangle(0, 0, 8, 2), new DigestUpdater() {
                    public void write(byte[] buffer, int length) {
                        out.write(buffer, 0, length);
                    }

                    public void advance(int rows) {
                    }
                });
        return out.toByteArray();
    }

    @Test
    public void twoDimensionalRowsTagTheirEolThoughOtherOptionBitsAreSet() {
        // T.4 2D: each EOL is followed by 1 for a 1D row, 0 for a 2D row, with or without fill bits (4)
        assertArrayEquals(encodeT4(1), encodeT4(5));
    }
}
