package com.spire.pdf.packages;

/**
 * A drawn bitmap that effects are applied to after drawing: a colour matrix (an {@link AffineMatrix2},
 * the identity at first), a colour key (the colours of a range become transparent) and overlays.
 * The effects gather in the canvas's own state (getState, getRenderState and getTransformStack
 * give the canvas itself) and reach the pixels on flush; the bitmap is then read back as bytes.
 */
public class RenderCanvas {
    private final PdfBitmap2 bitmap;
    private AffineMatrix2 colorMatrix = new AffineMatrix2();
    private ColorRange colorFilter;

    public RenderCanvas(PdfBitmap2 bitmap) {
        this.bitmap = bitmap;
    }

    public RenderCanvas getState() {
        return this;
    }

    public RenderCanvas getRenderState() {
        return this;
    }

    public RenderCanvas getTransformStack() {
        return this;
    }

    /** The colour matrix the pixels go through on flush. */
    public AffineMatrix2 getColorMatrix() {
        return colorMatrix;
    }

    /** Puts a colour matrix in place of the one gathered. */
    public void setPaint(AffineMatrix2 matrix) {
        this.colorMatrix = matrix;
    }

    /** Adds a colour matrix after the ones gathered. */
    public void applyMatrix(AffineMatrix2 matrix) {
        colorMatrix = AffineMatrix2.multiply(colorMatrix, matrix);
    }

    public void apply(AffineMatrix2 matrix) {
        applyMatrix(matrix);
    }

    /** The colours of the range become transparent on flush. */
    public void setColorFilter(ColorRange range) {
        this.colorFilter = range;
    }

    private static int clamp(float value) {
        int v = Math.round(value * 255.0f);
        return v < 0 ? 0 : (v > 255 ? 255 : v);
    }

    /** Applies the colour key and the colour matrix to every pixel. */
    public void flush() {
        boolean identity = colorMatrix.isIdentity();
        if (identity && colorFilter == null) {
            return;
        }
        for (int y = 0; y < bitmap.getHeight(); y++) {
            for (int x = 0; x < bitmap.getWidth(); x++) {
                int argb = bitmap.getPixel(x, y);
                int a = argb >>> 24;
                int r = argb >> 16 & 0xFF;
                int g = argb >> 8 & 0xFF;
                int b = argb & 0xFF;
                if (colorFilter != null && colorFilter.containsRgb(r, g, b)) {
                    bitmap.setPixel(x, y, Color3.Transparent);
                    continue;
                }
                if (identity) {
                    continue;
                }
                float[] in = {r / 255.0f, g / 255.0f, b / 255.0f, a / 255.0f, 1.0f};
                int[] out = new int[4];
                for (int c = 0; c < 4; c++) {
                    float sum = 0.0f;
                    for (int k = 0; k < 5; k++) {
                        sum += in[k] * colorMatrix.getElement(k, c);
                    }
                    out[c] = clamp(sum);
                }
                bitmap.setPixel(x, y, new Color3(out[3], out[0], out[1], out[2]));
            }
        }
        colorMatrix = new AffineMatrix2();
        colorFilter = null;
    }

    /**
     * Stretches the grey levels between the shadow and the highlight level over the whole range
     * (darker is black, lighter is white) and keeps as many levels as the bit depth holds.
     */
    public void applyGradient(int highlight, int shadow, int bitDepth) {
        int span = Math.max(1, highlight - shadow);
        int steps = (1 << Math.max(1, Math.min(8, bitDepth))) - 1;
        for (int y = 0; y < bitmap.getHeight(); y++) {
            for (int x = 0; x < bitmap.getWidth(); x++) {
                int argb = bitmap.getPixel(x, y);
                int grey = ((argb >> 16 & 0xFF) * 299 + (argb >> 8 & 0xFF) * 587 + (argb & 0xFF) * 114) / 1000;
                int level = (grey - shadow) * 255 / span;
                level = level < 0 ? 0 : (level > 255 ? 255 : level);
                level = Math.round(Math.round(level * steps / 255.0f) * 255.0f / steps);
                bitmap.setPixel(x, y, new Color3(argb >>> 24, level, level, level));
            }
        }
    }

    /**
     * Lays the colour over the bitmap, the amount (0 to 1) of it; over every pixel when filled,
     * else only where the bitmap is not transparent. An overlay that is not visible changes nothing.
     */
    public void drawOverlay(double amount, boolean visible, boolean filled, Color3 color) {
        if (!visible || color == null) {
            return;
        }
        double t = amount < 0 ? 0 : (amount > 1 ? 1 : amount);
        for (int y = 0; y < bitmap.getHeight(); y++) {
            for (int x = 0; x < bitmap.getWidth(); x++) {
                int argb = bitmap.getPixel(x, y);
                int a = argb >>> 24;
                if (a == 0 && !filled) {
                    continue;
                }
                int r = (int) Math.round((argb >> 16 & 0xFF) * (1 - t) + color.getRed() * t);
                int g = (int) Math.round((argb >> 8 & 0xFF) * (1 - t) + color.getGreen() * t);
                int b = (int) Math.round((argb & 0xFF) * (1 - t) + color.getBlue() * t);
                bitmap.setPixel(x, y, new Color3(filled ? Math.max(a, (int) Math.round(255 * t)) : a, r, g, b));
            }
        }
    }

    /** The bitmap, encoded. */
    public byte[] getBytes() {
        ByteArrayStream out = new ByteArrayStream();
        bitmap.writeCompressed(out);
        return out.toArray();
    }

    public byte[] toByteArray() {
        return getBytes();
    }
}
