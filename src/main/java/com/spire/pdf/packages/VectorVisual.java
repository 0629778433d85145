package com.spire.pdf.packages;

/**
 * The content of a fixed page that is a hatch pattern: the pattern's tile, rendered as its
 * brush draws it, as RGB rows at 96 dots per inch, with its alpha as the mask where any pixel is
 * not opaque.
 */
public class VectorVisual extends ImageBase {

    public VectorVisual(ImageSymbol symbol) {
        this(toBitmap(symbol.render()));
    }

    private VectorVisual(PdfBitmap4 tile) {
        super(tile.getWidth(), tile.getHeight(), 96);
        int width = this.getWidth();
        int height = this.getHeight();
        byte[] samples = new byte[width * height * 3];
        byte[] alpha = new byte[width * height];
        boolean translucent = false;
        int i = 0;
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++, i++) {
                int argb = tile.getPixel(x, y).toArgb();
                samples[i * 3] = (byte) (argb >> 16);
                samples[i * 3 + 1] = (byte) (argb >> 8);
                samples[i * 3 + 2] = (byte) argb;
                alpha[i] = (byte) (argb >>> 24);
                if ((argb >>> 24) != 0xFF) {
                    translucent = true;
                }
            }
        }
        this.bitmap = tile;
        this.data = samples;
        this.maskData = translucent ? alpha : null;
    }

    private static PdfBitmap4 toBitmap(Image2 image) {
        return image instanceof PdfBitmap4 ? (PdfBitmap4) image : new PdfBitmap4(image);
    }
}
