/*
 * Turns a bitmap into one bit per pixel. toImageData redraws the source into pixel format 2498570
 * if it uses another format and reads its pixels as 4-byte samples. packBits walks each row, and
 * binarizeRow sets a bit when the sum of a pixel's first three bytes falls on the chosen side of
 * 500. binarizeToBytes returns the packed rows, while binarize first sets invert and then copies
 * the packed rows into a new bitmap of format 196865. invert stays set after binarize, so later
 * calls on the same instance use the inverted test.
 */
package com.spire.pdf.packages;

public class ImageBinarizer
{
    private static final int THRESHOLD = 500;
    /**
     * False sets a bit for sums below 500; true sets a bit for sums above 500.
     */
    private boolean invert;
    
    private static RasterImage toImageData(final PdfBitmap4 image) {
        PdfBitmap4 cloned = null;
        // Convert to the 2498570 pixel format first when the source uses another one.
        if (image.getPixelFormat() != 2498570) {
            cloned = new PdfBitmap4(image.getWidth(), image.getHeight(), 2498570);
            cloned.setDpi(image.getDpiX(), image.getDpiY());
            final PdfCanvas2 g = PdfCanvas2.of(cloned);
            try {
                g.drawImage(image, 0, 0);
            }
            finally {
                if (g != null) {
                    g.dispose();
                }
            }
        }
        else {
            cloned = image;
        }
        // The region covers the whole converted bitmap; it is handed back through attachFrame only
        // after RasterImage has been built from it.
        final BlockOptions imageData = cloned.renderRegion(new Rectangle3(0, 0, cloned.getWidth(), cloned.getHeight()), 1, 2498570);
        final RasterImage img = new RasterImage(imageData);
        cloned.attachFrame(imageData);
        return img;
    }
    
    private byte[] packBits(final RasterImage image, final int scanlineLength) {
        final int scanlines = image.getHeight();
        final byte[] result = new byte[scanlines * scanlineLength];
        final BitWriter bits = new BitWriter(result);
        int location = 0;
        for (int line = 0; line < scanlines; ++line) {
            // Source rows start at multiples of the image stride, which is separate from the
            // output row length.
            location = line * image.getStride();
            // Each output row begins on a byte boundary, so unused bits at the end of a row stay
            // zero.
            bits.seekByte(line * scanlineLength);
            binarizeRow(image, bits, location);
        }
        // Writes out any partly filled last byte.
        bits.flush();
        return result;
    }
    
    // Sums the first three bytes of each 4-byte pixel and compares the total with the threshold.
    private void binarizeRow(final RasterImage image, final BitWriter bits, int location) {
        for (int x = 0; x < image.getWidth(); ++x) {
            // A total of exactly 500 never sets a bit in either mode; bytes 100, 200 and 150 give
            // 450, which sets a bit only when invert is false.
            final int total = (image.getPixelData()[location] & 0xFF) + (image.getPixelData()[location + 1] & 0xFF) + (image.getPixelData()[location + 2] & 0xFF);
            if (invert ? (total > 500) : (total < 500)) {
                bits.setBit();
            }
            bits.nextBit();
            location += 4;
        }
    }
    
    public byte[] binarizeToBytes(final PdfBitmap4 img) {
        final RasterImage image = toImageData(img);
        // Rounds the width up to whole bytes: a width of 10 gives 1 + 1 = 2 bytes per row.
        final int scanlineLength = image.getWidth() / 8 + ((image.getWidth() % 8 > 0) ? 1 : 0);
        return packBits(image, scanlineLength);
    }
    
    public PdfBitmap4 binarize(final PdfBitmap4 image) {
        invert = true;
        final RasterImage source = toImageData(image);
        final PdfBitmap4 bitmap = new PdfBitmap4(image.getWidth(), image.getHeight(), 196865);
        bitmap.setDpi(image.getDpiX(), image.getDpiY());
        final BlockOptions data = bitmap.renderRegion(new Rectangle3(0, 0, bitmap.getWidth(), bitmap.getHeight()), 2, 196865);
        // Output rows use the target bitmap's stride so they line up with its memory layout.
        final byte[] bytes = packBits(source, data.getStride());
        BufferAccess.writeBytes(bytes, 0, data.getScan0(), bytes.length);
        bitmap.attachFrame(data);
        return bitmap;
    }
}
