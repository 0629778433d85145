/*
 * Writes four bytes for each packed RGB int by way of a CMYK split. With k = 1 - max(r, g, b) and
 * c = (1 - r - k) / (1 - k), the first byte (1 - c) * 255 * (1 - k) reduces algebraically to r *
 * 255, green and blue likewise, and the fourth byte is (1 - k) * 255. Example: 0x336699 gives k =
 * 0.4 and bytes of about 51, 102, 153 and 153.
 */
package com.spire.pdf.packages;

public class CmykColorConverter extends PredictionEncoder {
    public CmykColorConverter(final ColorSpace2 pDevice) {
        next = pDevice;
        pixelFormat = PixelFormat.createRgba8888Variant4();
    }

    @Override
    public void predict(final int[] pData, final byte[] pImageData) {
        double c4 = 0D;
        double m4 = 0D;
        double y4 = 0D;
        double k4 = 0D;
        int i = 0;
        int offset = 0;
        // pImageData must hold four bytes for every int in pData; the top eight bits of each int
        // are not read.
        while (offset < pData.length) {
            int rgb = pData[offset++];
            double r = ((byte) ((rgb >> 16) & 0xFF) & 0xFF) / 255.0D;
            double g = ((byte) ((rgb >> 8) & 0xFF) & 0xFF) / 255.0D;
            double b = ((byte) (rgb & 0xFF) & 0xFF) / 255.0D;
            k4 = PdfMath.minDouble(1D, 1D - r);
            k4 = PdfMath.minDouble(k4, 1D - g);
            k4 = PdfMath.minDouble(k4, 1D - b);
            // Pixels with k within 0.001 of 1 skip the division by a zero or tiny 1 - k and take
            // c, m and y as 0, so all four bytes come out 0.
            if (PdfMath.absDouble(k4 - 1D) < 0.001D) {
                c4 = 0D;
                m4 = 0D;
                y4 = 0D;
            } else {
                c4 = (1D - r - k4) / (1D - k4);
                m4 = (1D - g - k4) / (1D - k4);
                y4 = (1D - b - k4) / (1D - k4);
            }
            pImageData[i] = (byte) PdfMath.maxDouble(0D, PdfMath.minDouble(255D, (1D - c4) * 255D * (1D - k4)));
            ++i;
            pImageData[i] = (byte) PdfMath.maxDouble(0D, PdfMath.minDouble(255D, (1D - m4) * 255D * (1D - k4)));
            ++i;
            pImageData[i] = (byte) PdfMath.maxDouble(0D, PdfMath.minDouble(255D, (1D - y4) * 255D * (1D - k4)));
            ++i;
            pImageData[i] = (byte) PdfMath.maxDouble(0D, PdfMath.minDouble(255D, (1D - k4) * 255D));
            ++i;
        }
    }
}
