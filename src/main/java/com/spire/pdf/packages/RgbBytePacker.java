/*
 * Packs each pixel of an int row into three bytes in red, green, blue order, dropping the top
 * byte.
 */
package com.spire.pdf.packages;

public class RgbBytePacker extends AbstractByteEncoder {
    public RgbBytePacker(ColorSpace2 colorSpace) {
        super(colorSpace);
    }

    @Override
    public byte[] encodeRow(int[] pixels) {
        byte[] bytes = new byte[3 * pixels.length];
        int index = 0;
        int offset = 0;
        while (index < pixels.length) {
            int pixel = pixels[index];
            // Example: 0x80FF4020 becomes FF 40 20. An empty row gives an empty array.
            bytes[offset] = (byte) ((pixel >> 16) & 255);
            bytes[offset + 1] = (byte) ((pixel >> 8) & 255);
            bytes[offset + 2] = (byte) (pixel & 255);
            offset += 3;
            index++;
        }
        return bytes;
    }
}
