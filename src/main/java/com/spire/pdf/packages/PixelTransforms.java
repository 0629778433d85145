package com.spire.pdf.packages;

/**
 * The gamma correction a bitmap surface applies to its pixels: the rows are drawn through a
 * pixel buffer that raises each colour channel to 1/gamma, then written back.
 */
public final class PixelTransforms {
    private PixelTransforms() {
    }

    /** The gamma to apply: the value given, or 0 (nothing to apply) for one that is not positive. */
    public static float normalize(float gamma) {
        return gamma > 0.0F && !Float.isInfinite(gamma) ? gamma : 0.0F;
    }

    /**
     * A buffer of the surface's size that keeps each pixel drawn into it gamma corrected. With
     * keepAlpha the alpha channel stays as it is, else it is corrected too; pixels whose alpha is
     * not above the limit are kept as they are.
     */
    public static AbstractPixelBuffer createBuffer(int width, int height, float gamma, boolean keepAlpha, int limit) {
        return new GammaPixelWriter(width, height, gamma, keepAlpha, limit);
    }

    private static final class GammaPixelWriter extends AbstractPixelBuffer {
        private final int[] table = new int[256];
        private final boolean keepAlpha;
        private final int limit;

        GammaPixelWriter(int width, int height, float gamma, boolean keepAlpha, int limit) {
            super(width, height);
            for (int i = 0; i < 256; i++) {
                this.table[i] = (int) Math.round(255.0 * Math.pow(i / 255.0, 1.0 / gamma));
            }
            this.keepAlpha = keepAlpha;
            this.limit = limit;
        }

        private int correct(int argb) {
            int a = argb >>> 24;
            if (a <= this.limit && this.limit > 0) {
                return argb;
            }
            int r = this.table[(argb >> 16) & 0xFF];
            int g = this.table[(argb >> 8) & 0xFF];
            int b = this.table[argb & 0xFF];
            if (!this.keepAlpha) {
                a = this.table[a];
            }
            return (a << 24) | (r << 16) | (g << 8) | b;
        }

        @Override
        public void renderLine(Rectangle bounds, int[] line, IntPoint4 origin, IntPoint4 target) {
            int shapeWidth = getWidth();
            int w = bounds.getWidth(), h = bounds.getHeight();
            int row0 = bounds.getTop(), column0 = bounds.getLeft();
            int i = 0;
            for (int k = 0; k < h; ++k) {
                for (int l = 0; l < w; ++l) {
                    int index = (k + row0) * shapeWidth + l + column0;
                    setPixel(index, correct(line[i++]));
                }
            }
        }
    }
}
