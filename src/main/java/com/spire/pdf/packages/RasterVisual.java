package com.spire.pdf.packages;

/**
 * The content of a fixed page that is one bitmap: its samples as RGB rows at
 * 96 dots per inch, and where any pixel is not opaque, its alpha as the mask.
 */
public class RasterVisual extends ImageBase {

    public RasterVisual(RasterImage image) {
        super(image.getWidth(), image.getHeight(), 96);
        int width = this.getWidth();
        int height = this.getHeight();
        byte[] samples = new byte[width * height * 3];
        byte[] alpha = new byte[width * height];
        boolean translucent = false;
        int i = 0;
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++, i++) {
                int argb = image.getPixel(x, y).getArgb();
                samples[i * 3] = (byte) (argb >> 16);
                samples[i * 3 + 1] = (byte) (argb >> 8);
                samples[i * 3 + 2] = (byte) argb;
                alpha[i] = (byte) (argb >>> 24);
                if ((argb >>> 24) != 0xFF) {
                    translucent = true;
                }
            }
        }
        this.data = samples;
        this.maskData = translucent ? alpha : null;
    }
}
