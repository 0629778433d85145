/*
 * Moves pixel rows between packed 32-bit ARGB ints and byte buffers. writeScanline splits each int
 * into channels and writes them blue, green, red, then a scaled two-byte alpha. readScanline pulls
 * four raster samples per pixel and writes each as a little-endian 16-bit pair. Both walk rowCount
 * rows of columnCount pixels and skip stride output bytes after each row.
 */
package com.spire.pdf.packages;

/**
 * Row streaming support for direct pixel access.
 */
@Deprecated
public class PixelScanlineCodec extends ScanlineCodecBase {

    /**
     * Constructs handler tied to a buffer and structural rules.
     */
    public PixelScanlineCodec(PdfBitmap4 buffer, BlockLayout rules) {
        super(buffer, rules);
    }

    /**
     * Transfers a row of encoded color values into raster storage.
     */
    @Override
    public void writeScanline(int[] pi_iInputScanline, byte[] po_pucaOutputBytes) {
        int indexByte = 0;
        for (int indexRow = 0; indexRow < rowCount; indexRow++) {
            for (int indexCol = 0; indexCol < columnCount; indexCol++) {
                // The input is row-major, so pixel (row, col) sits at row * columnCount + col.
                int pixCurrentValue = pi_iInputScanline[indexRow * columnCount + indexCol];
                int pixAlpha = (pixCurrentValue >> 24) & 0xff;
                int pixRed = (pixCurrentValue >> 16) & 0xff;
                int pixGreen = (pixCurrentValue >> 8) & 0xff;
                int pixBlue = (pixCurrentValue & 0xff);
                // Channels are written blue first, matching the blue, green, red, alpha sample
                // order that readScanline reads from the raster.
                byte[] nvertBytes = expandByte((byte) pixBlue);
                for (byte b : nvertBytes) {
                    po_pucaOutputBytes[indexByte++] = b;
                }
                nvertBytes = expandByte((byte) pixGreen);
                for (byte b : nvertBytes) {
                    po_pucaOutputBytes[indexByte++] = b;
                }
                nvertBytes = expandByte((byte) pixRed);
                for (byte b : nvertBytes) {
                    po_pucaOutputBytes[indexByte++] = b;
                }
                // Alpha is scaled by 32 and split by 255 into remainder and quotient bytes; for
                // alpha 255, 8160 gives 0 then 32, and for alpha 8, 256 gives 1 then 1.
                int alphaShifted = (pixAlpha & 0xff) << 5;
                int alphaLow = alphaShifted % 255;
                int alphaHigh = alphaShifted / 255;
                po_pucaOutputBytes[indexByte++] = (byte) alphaLow;
                po_pucaOutputBytes[indexByte++] = (byte) (alphaHigh & 0xff);
            }
            // Skips the row's trailing padding bytes so the next row starts at its own position.
            indexByte += stride;
        }
    }

    /**
     * Fetches one scanline worth of color codes.
     */
    @Override
    public void readScanline(byte[] po_pucaOutputBytes) {
        RasterBuffer buffer = getRasterBuffer();
        int indexRaster = getStartOffset();
        int rowPadding = getRowPadding();
        int indexByte = 0;
        for (int j = 0; j < rowCount; j++) {
            for (int k = 0; k < columnCount; k++) {
                int blue = buffer.getSampleAt(indexRaster++);
                int green = buffer.getSampleAt(indexRaster++);
                int red = buffer.getSampleAt(indexRaster++);
                int alpha = buffer.getSampleAt(indexRaster++);
                // Each sample becomes two bytes, low byte first, in red, green, blue, alpha order,
                // so every pixel takes eight output bytes.
                po_pucaOutputBytes[indexByte++] = (byte) (red & 0xff);
                po_pucaOutputBytes[indexByte++] = (byte) ((red >> 8) & 0xff);
                po_pucaOutputBytes[indexByte++] = (byte) (green & 0xff);
                po_pucaOutputBytes[indexByte++] = (byte) ((green >> 8) & 0xff);
                po_pucaOutputBytes[indexByte++] = (byte) (blue & 0xff);
                po_pucaOutputBytes[indexByte++] = (byte) ((blue >> 8) & 0xff);
                po_pucaOutputBytes[indexByte++] = (byte) (alpha & 0xff);
                po_pucaOutputBytes[indexByte++] = (byte) ((alpha >> 8) & 0xff);
            }
            indexByte += stride;
            // The raster has its own row padding, which is skipped separately from the output
            // stride.
            indexRaster += rowPadding;
        }
    }
}
