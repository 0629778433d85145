/*
 * Encodes an image as a PGM grayscale file, either binary (P5) or plain text (P2) according to the
 * binary flag passed to the constructor. The header gives the width, the height and a decoded
 * text; the pixels then follow row by row.
 */
package com.spire.pdf.packages;

import java.io.IOException;
import java.io.OutputStream;
import java.util.Map;

public class PgmImageWriter extends ArgumentMessages2 {

    public PgmImageWriter(boolean isBinary) {
        super(isBinary);
    }

    // Writes the image as PGM, each pixel being the average of its three color bytes.
    @Override
    public void encode(Image image, OutputStream out, Map options)
        throws PackageException, IOException {

        // 80 is 'P'; 53 and 50 are '5' and '2', choosing the binary or plain variant; 32 is a
        // space and 10 a newline.
        out.write(80);
        out.write(this.binary ? 53 : 50);
        out.write(32);

        int width = image.getWidth();
        int height = image.getHeight();

        out.write((new StringBuilder().insert(0, "").append(width).toString()).getBytes());
        out.write(32);
        out.write((new StringBuilder().insert(0, "").append(height).toString()).getBytes());
        out.write(32);
        String headerText = PgmHeaderText.decodeString("");
        out.write(headerText.getBytes());
        out.write(10);

        for (int y = 0; y < height; ++y) {
            for (int x = 0; x < width; ++x) {
                int pixel = image.getPixel(x, y);
                // Bits 0 to 23 are split into three bytes and anything above bit 23 is ignored.
                // For example, 0x102030 averages to (16 + 32 + 48) / 3 = 32.
                int low = pixel >> 0;
                low &= 255;
                int middle = pixel >> 8;
                middle &= 255;
                int high = pixel >> 16;
                high &= 255;
                int gray = (high + low + middle) / 3;

                if (this.binary) {
                    // Binary mode writes the low 8 bits of the gray value, one byte per pixel.
                    out.write((byte) gray);
                } else {
                    // Plain mode writes each value in decimal followed by a space, with no line
                    // breaks between rows.
                    String text = new StringBuilder().insert(0, "").append(gray).toString();
                    out.write(text.getBytes());
                    out.write(32);
                }
            }
        }
    }
}
