/*
 * Paints by repeating one image. createContext turns the page's transform into a per-paint
 * context, which copies the image's ARGB pixels once and keeps the inverse of the image-to-device
 * matrix. getRaster then maps each device pixel centre back through that inverse and wraps the
 * result into the tile, so the image repeats in both directions.
 */
package com.spire.pdf.packages;

/**
 * A texture paint: the image laid over its anchor rectangle (in user space) and repeated from
 * there in both directions, each device pixel taking the image pixel its centre falls on
 * through the inverse of the page's transform.
 */
public class ImagePainter implements RenderSettings3 {
    private final Image image;
    private final IntRect anchor;

    public ImagePainter(Image image, IntRect anchor) {
        this.image = image;
        this.anchor = anchor;
    }

    /** The image the paint repeats. */
    public Image getImage() {
        return image;
    }

    /** The rectangle the image is laid over, in user space. */
    public IntRect getAnchor() {
        return anchor;
    }

    @Override
    public ShaderContext createContext(ColorModel cm, IntRect pageSize, ClipBounds clip, AffineMatrix3 ctm, KeyedValueMap2 cs) {
        return new TextureContext(ctm);
    }

    /** The image's pixels may be translucent. */
    @Override
    public int getPaintKind() {
        return 3;
    }

    private final class TextureContext implements ShaderContext {
        private final ColorModel colorModel = ColorModel.getDefault();
        private final int[] tile;
        private final int tileWidth;
        private final int tileHeight;
        private final AffineMatrix3 inverse;

        TextureContext(AffineMatrix3 ctm) {
            // Both sizes are at least 1, so the scale below stays finite and the floorMod wrap in
            // getRaster never divides by zero.
            this.tileWidth = Math.max(1, image.getWidth());
            this.tileHeight = Math.max(1, image.getHeight());
            this.tile = image.getRGB(0, 0, this.tileWidth, this.tileHeight, null, 0, this.tileWidth);
            AffineMatrix3 toImage;
            try {
                // The image-to-device matrix is built from the ctm (identity when null), the
                // anchor's offset, and a scale that stretches one tile over the anchor. With a
                // 100-pixel-wide image and a 200-wide anchor, the x scale is 2.0 before the ctm.
                AffineMatrix3 placed = ctm != null ? new AffineMatrix3(ctm) : new AffineMatrix3();
                placed.preConcatenate(AffineMatrix3.getTranslateInstance(anchor.x, anchor.y));
                placed.scale(Math.max(1, anchor.width) / (double) this.tileWidth,
                        Math.max(1, anchor.height) / (double) this.tileHeight);
                toImage = placed.createInverse();
            } catch (NonInvertibleException e) {
                toImage = null;
            }
            this.inverse = toImage;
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
                    int pixel = 0;
                    if (this.inverse != null) {
                        point[0] = x + column + 0.5;
                        point[1] = y + row + 0.5;
                        this.inverse.transform(point, 0, point, 0, 1);
                        // floorMod wraps negative coordinates too: with a tile 100 wide, x = -0.3
                        // floors to -1 and reads column 99.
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
}
