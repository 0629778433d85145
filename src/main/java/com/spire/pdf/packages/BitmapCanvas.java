package com.spire.pdf.packages;

import android.graphics.Bitmap;

/**
 * Draws onto a bitmap: a canvas over a copy of its pixels, which {@link #close()} writes back into
 * the bitmap. Renderers draw pages and shadows through {@link #getGraphics()}; a flattened image
 * is first filled with its back colour.
 */
public class BitmapCanvas {
    private final PdfBitmap4 target;
    private final Bitmap surface;
    private final PdfCanvas2 graphics;

    public BitmapCanvas(PdfBitmap2 bitmap) {
        this.target = bitmap.getBitmap();
        this.surface = BitmapConverter.toBitmap(this.target);
        this.graphics = PdfCanvas2.fromBitmap(this.surface);
    }

    public PdfCanvas2 getGraphics() {
        return this.graphics;
    }

    public PdfCanvas2 getContext() {
        return this.graphics;
    }

    public void fillRect(Color3 color, float x, float y, int width, int height) {
        PdfColor fill = PdfColor.fromArgb(color.getA(), color.getR(), color.getG(), color.getB());
        this.graphics.fillRectangle(new GuardedValue(fill), x, y, (float) width, (float) height);
    }

    /** Ends the drawing and writes the drawn pixels back into the bitmap. */
    public void close() {
        this.graphics.dispose();
        int width = this.target.getWidth();
        int height = this.target.getHeight();
        int[] argb = new int[width * height];
        this.surface.getPixels(argb, 0, width, 0, 0, width, height);
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                this.target.setPixel(x, y, PdfColor.fromArgbInt(argb[y * width + x]));
            }
        }
    }
}
