/*
 * Encodes images as packed palette indices. The constructor picks 1, 4 or 8 bits per index from
 * the palette size. writeTo emits the palette at four bytes per entry. toBytes writes rows from
 * bottom to top, packing indices from the high bits first and padding each row to a multiple of
 * four bytes.
 */
package com.spire.pdf.packages;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class PaletteImageEncoder extends PixelEncoder {
    private final IntArrayAdapter palette;
    /**
     * Set to 1 for palettes of at most 2 entries, 4 for at most 16, and 8 otherwise; getWidth
     * reports this value.
     */
    private final int bitsPerIndex;

    public PaletteImageEncoder(IntArrayAdapter palette) {
        this.palette = palette;
        if (palette.size() <= 2) {
            bitsPerIndex = 1;
        } else if (palette.size() <= 16) {
            bitsPerIndex = 4;
        } else {
            bitsPerIndex = 8;
        }
    }

    @Override
    public void writeTo(EndianOutputStream output)
            throws IOException {
        for (int i = 0; i < palette.size(); i++) {
            int v = palette.valueAt(i);
            // Writes bits 0-7, then 8-15, then 16-23, then a zero fourth byte; the entry's top
            // byte is dropped.
            output.write((v >> 0) & 0xff);
            output.write((v >> 8) & 0xff);
            output.write((v >> 16) & 0xff);
            output.write(0);
        }
    }

    @Override
    public int getWidth() {
        return bitsPerIndex;
    }

    /**
     * Returns the number of palette entries, not an image height.
     */
    @Override
    public int getHeight() {
        return palette.size();
    }

    @Override
    public byte[] toBytes(Image image) {
        final int width = image.getWidth();
        int row = image.getHeight() - 1;
        byte[] result;
        final ByteArrayOutputStream code = new ByteArrayOutputStream();
        int pending = 0;
        int number = 0;
        int paddedLength = 0;

        while (row >= 0) // for each row
        {
            for (int col = 0; col < width; col++) {
                // The top byte is masked off, so only the 24-bit color is matched against the
                // palette.
                int pixel = image.getPixel(col, row) & 0x00FFFFFF;
                int index = palette.indexFor(pixel);
                if (bitsPerIndex == 8) {
                    // Special case for large palettes.
                    paddedLength++;
                    code.write(index & 255);
                } else {
                    // Sub-byte indices fill a byte from its high end: at 4 bits, indices 3 then 5
                    // give byte 0x35.
                    number = (number << bitsPerIndex) | index;
                    pending += bitsPerIndex;
                    if (pending >= 8) {
                        paddedLength++;
                        code.write(number & 255);
                        number = pending = 0;
                    }
                }
            }
            // A partly filled last byte is left-aligned: a lone 4-bit index 3 becomes 0x30.
            if (pending > 0) {
                paddedLength++;
                code.write((number << (8 - pending)) & 255);
                number = pending = 0;
            }
            // paddedLength counts every byte written so far, but each earlier row ended on a
            // multiple of four, so this pads the current row alone. A width of 3 at 4 bits yields
            // 2 bytes, padded to 4.
            while (paddedLength % 4 != 0) // pad
            {
                paddedLength++;
                code.write(0);
            }
            row--;
        }

        result = code.toByteArray();
        return result;
    }
}
