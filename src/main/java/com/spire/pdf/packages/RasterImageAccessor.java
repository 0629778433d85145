package com.spire.pdf.packages;

/**
 * Opens the pixels of a raster image as bytes for a filter to read and write: four bytes a
 * pixel in red, green, blue, alpha order, row after row. toImage puts the bytes back into the
 * image and hands it out; dispose lets the bytes go.
 */
public class RasterImageAccessor {
    private final RasterImage image;
    private final int width;
    private final int height;
    private byte[] bytes;

    public RasterImageAccessor(RasterImage image) {
        this.image = image;
        this.width = image.getWidth();
        this.height = image.getHeight();
        this.bytes = new byte[width * height * 4];
        int k = 0;
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                PdfColor color = image.getPixel(x, y);
                bytes[k++] = color.getRed();
                bytes[k++] = color.getGreen();
                bytes[k++] = color.getBlue();
                bytes[k++] = color.getAlpha();
            }
        }
    }

    public int getPixelWidth() {
        return width;
    }

    public int getPixelHeight() {
        return height;
    }

    /** The pixel bytes, which the caller may change in place. */
    public byte[] getBytes() {
        return bytes;
    }

    /** The image with the pixel bytes written back into it. */
    public RasterImage toImage() {
        int k = 0;
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int r = bytes[k++] & 0xff;
                int g = bytes[k++] & 0xff;
                int b = bytes[k++] & 0xff;
                int a = bytes[k++] & 0xff;
                image.setPixel(x, y, PdfColor.fromArgb(a, r, g, b));
            }
        }
        return image;
    }

    public void dispose() {
        bytes = null;
    }
}
