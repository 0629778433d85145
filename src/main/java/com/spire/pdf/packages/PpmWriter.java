package com.spire.pdf.packages;

import java.io.IOException;
import java.io.OutputStream;
import java.util.Map;

/**
 * Writes an image as a portable pixmap (PPM, P6 raw or P3 ASCII) of 8-bit red, green and blue
 * samples.
 */
public class PpmWriter extends ArgumentMessages2 {

    public PpmWriter(boolean binary) {
        super(binary);
    }

    @Override
    public void writeImage(Image image, OutputStream out, Map options) throws PackageException, IOException {
        int width = image.getWidth();
        int height = image.getHeight();
        PnmOutput pnm = new PnmOutput(out, binary, "P6", "P3", width, height, 255);
        int[] row = new int[width * 3];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int argb = image.getRGB(x, y);
                row[3 * x] = (argb >> 16) & 0xff;
                row[3 * x + 1] = (argb >> 8) & 0xff;
                row[3 * x + 2] = argb & 0xff;
            }
            pnm.writeRow(row, width * 3, 8);
        }
        out.flush();
    }
}
