package com.spire.pdf.packages;

import java.io.IOException;
import java.io.OutputStream;
import java.util.Map;

/**
 * Writes an image as a portable bitmap (PBM, P4 raw or P1 ASCII): a pixel is black (1) where its
 * grey level is below half, else white (0).
 */
public class PbmWriter extends ArgumentMessages2 {

    public PbmWriter(boolean binary) {
        super(binary);
    }

    @Override
    public void writeImage(Image image, OutputStream out, Map options) throws PackageException, IOException {
        int width = image.getWidth();
        int height = image.getHeight();
        PnmOutput pnm = new PnmOutput(out, binary, "P4", "P1", width, height, 1);
        int[] row = new int[width];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                row[x] = PnmOutput.luminance(image.getRGB(x, y)) < 128 ? 1 : 0;
            }
            pnm.writeRow(row, width, 1);
        }
        out.flush();
    }
}
