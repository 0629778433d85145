package com.spire.pdf.packages;

/**
 * The paint context of a hatch brush: the brush's pattern tile (the hatch style drawn in the
 * foreground colour over the background colour, as ImageSymbol renders it) repeated over device
 * space through the inverse of the brush's transform (its line width scale and the page's
 * transform), filling rasters row by row with ARGB pixels.
 */
public class BorderPaintContext implements ShaderContext {
    private final ColorModel colorModel;
    private final int[] tile;
    private final int tileWidth;
    private final int tileHeight;
    private final AffineMatrix3 inverse;

    public BorderPaintContext(int style, ColorInfo color, ColorInfo backColor, ColorModel model, boolean antialias,
            AffineMatrix3 transform) {
        this.colorModel = ColorModel.getDefault();
        Image2 image = new ImageSymbol(style, PdfColor.fromArgbInt(color.toArgb()),
                PdfColor.fromArgbInt(backColor.toArgb())).render();
        if (image instanceof PdfBitmap4 && ((PdfBitmap4) image).getWidth() > 0 && ((PdfBitmap4) image).getHeight() > 0) {
            PdfBitmap4 bitmap = (PdfBitmap4) image;
            this.tileWidth = bitmap.getWidth();
            this.tileHeight = bitmap.getHeight();
            this.tile = new int[this.tileWidth * this.tileHeight];
            for (int y = 0; y < this.tileHeight; y++) {
                for (int x = 0; x < this.tileWidth; x++) {
                    this.tile[y * this.tileWidth + x] = bitmap.getPixel(x, y).toArgb();
                }
            }
        } else {
            // a style with no drawing shows its background
            this.tileWidth = 1;
            this.tileHeight = 1;
            this.tile = new int[] {backColor.toArgb()};
        }
        AffineMatrix3 toPattern;
        try {
            toPattern = transform.createInverse();
        } catch (NonInvertibleException e) {
            toPattern = null;
        }
        this.inverse = toPattern;
    }

    @Override
    public void dispose() {
    }

    @Override
    public KeyParams getRaster(int x, int y, int w, int h) {
        BlockCallback raster = this.colorModel.createCompatibleRaster(w, h);
        int[] pixels = ((IntBandRaster) raster.getDataBuffer()).getFirstRow();
        double[] point = new double[2];
        int index = 0;
        for (int row = 0; row < h; row++) {
            for (int column = 0; column < w; column++) {
                int pixel = this.tile[0];
                if (this.inverse != null) {
                    point[0] = x + column + 0.5;
                    point[1] = y + row + 0.5;
                    this.inverse.transform(point, 0, point, 0, 1);
                    int u = Math.floorMod((int) Math.floor(point[0]), this.tileWidth);
                    int v = Math.floorMod((int) Math.floor(point[1]), this.tileHeight);
                    pixel = this.tile[v * this.tileWidth + u];
                }
                pixels[index++] = pixel;
            }
        }
        return raster;
    }

    @Override
    public ColorModel getColorModel() {
        return this.colorModel;
    }
}
