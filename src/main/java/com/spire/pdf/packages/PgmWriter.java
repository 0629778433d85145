package com.spire.pdf.packages;

import java.io.IOException;
import java.io.OutputStream;
import java.util.Map;

/**
 * Writes an image as a portable greymap (PGM, P5 raw or P2 ASCII) of 8-bit grey levels.
 */
public class PgmWriter extends ArgumentMessages2 {

    public PgmWriter(boolean binary) {
        super(binary);
    }

    @Override
    public void writeImage(Image image, OutputStream out, Map options) throws PackageException, IOException {
        int width = image.getWidth();
        int height = image.getHeight();
        PnmOutput pnm = new PnmOutput(out, binary, "P5", "P2", width, height, 255);
        int[] row = new int[width];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                row[x] = PnmOutput.luminance(image.getRGB(x, y));
            }
            pnm.writeRow(row, width, 8);
        }
        out.flush();
    }
}
