/*
 * Runs pixels through the abstract filterPixel and hands the results to the next filter as
 * default-model ARGB. setColorModel picks the mode. For an IndexedImage with useFilter set, the
 * palette is filtered once and the source and filtered models are recorded, so later pixels in the
 * source model are forwarded as they are under the filtered model. Pixels in any other model are
 * unpacked to ARGB row by row, filtered and sent on.
 */
package com.spire.pdf.packages;

/**
 * Filter that passes each pixel's ARGB value through {@link #filterPixel}
 * before handing the pixels on to the next consumer.
 */
abstract public class BaseMapper extends Filter {

    /** The current filtered paint. */
    public ColorModel filteredPaint;

    /** The source paint. */
    public ColorModel sourcePaint;

    /** Whether to use the filter mechanism. */
    public boolean useFilter = false;

    @Override
    public void writePixels(int x, int y, int nx, int ny, ColorModel paint, byte[] pixels, int s, int size) {
        // sourcePaint is matched by reference. A null paint, or the recorded source model, sends
        // the indices on unchanged under filteredPaint.
        if ((paint != null) && (paint != sourcePaint)) {
            int[] temp = new int[nx];
            for (int j = y, yLimit = y + ny; j < yLimit; ++j) {
                for (int i = x, xLimes = x + nx; i < xLimes; ++i) {
                    // The mask reads the byte as unsigned, so byte -1 becomes index 255 rather
                    // than -1.
                    temp[i - x] = paint.packArgb(0xff & pixels[s + i - x]);
                }
                // Each row goes on as its own one-row block with offset 0 and scanline nx, because
                // temp holds only one row.
                filterPixels(x, j, nx, 1, temp, 0, nx);
                s += size;
            }
        }
        else {
            next.writePixels(x, y, nx, ny, filteredPaint, pixels, s, size);
        }
    }

    abstract public int filterPixel(int x, int y, int argb);

    /**
     * Filters temp in place, stepping rows from offset s by size, then forwards the whole block in
     * the default model; x and y here are real pixel coordinates.
     */
    public void filterPixels(int x, int y, int nx, int ny, int[] temp, int s, int size) {
        int rowOffset = s;
        for (int j = y, yLimit = y + ny; j < yLimit; ++j) {
            for (int i = x, xLimes = x + nx; i < xLimes; ++i) {
                temp[rowOffset + i - x] = filterPixel(i, j, temp[rowOffset + i - x]);
            }
            rowOffset += size;
        }
        next.writePixels(x, y, nx, ny, ColorModel.getDefault(), temp, s, size);
    }

    @Override
    public void setColorModel(ColorModel model) {
        if (model instanceof IndexedImage && useFilter) {
            IndexedImage indexedImage;
            indexedImage = filterImage((IndexedImage) model);
            setPaintPair(model, indexedImage);
            next.setColorModel(indexedImage);
        }
        else {
            next.setColorModel(ColorModel.getDefault());
        }
    }

    /**
     * Filter an indexed img. 
     * @param inputImage  the input img
     */
    public IndexedImage filterImage(IndexedImage inputImage) {
        int[] rgbs, newRgbs;
        int type = inputImage.getDataType();
        int bpc = inputImage.getPixelSize();
        int size = inputImage.getPixelCount();
        rgbs = new int[size];
        newRgbs = new int[size];
        inputImage.getRgbs(rgbs);
        boolean hasAlpha = false;
        int mapTransparent = -1;
        for (int i = 0; i < size; i++) {
            // Palette entries have no position, so filterPixel gets -1 for both coordinates here,
            // and subclasses must accept that.
            newRgbs[i] = filterPixel(-1, -1, rgbs[i]);
            int alpha = newRgbs[i] >>> 24;
            if (alpha != 0xff) {
                if (!hasAlpha) {
                    hasAlpha = true;
                }
                // The unsigned shift keeps alpha in 0 to 255. For filtered alphas ff, 80, 00, 00,
                // hasAlpha ends true and mapTransparent is 2, the first fully transparent index;
                // it stays -1 if there is none.
                if ((alpha == 0) && (mapTransparent < 0)) {
                    mapTransparent = i;
                }
            }
        }
        return new IndexedImage(bpc, size, newRgbs, 0, hasAlpha, mapTransparent, type);
    }

    /**
     * Records the source color model and the filtered one that replaces it.
     */
    public void setPaintPair(ColorModel s, ColorModel f) {
        sourcePaint = s;
        filteredPaint = f;
    }

    @Override
    public void writePixels(int x, int y, int nx, int ny, ColorModel paint, int[] pixels, int s, int size) {
        if ((paint != null) && (paint != sourcePaint)) {
            int[] temp = new int[nx];
            for (int j = y, yLimit = y + ny; j < yLimit; ++j) {
                for (int i = x, xLimes = x + nx; i < xLimes; ++i) {
                    temp[i - x] = paint.packArgb(pixels[s + i - x]);
                }
                filterPixels(x, j, nx, 1, temp, 0, nx);
                s += size;
            }
        }
        else {
            next.writePixels(x, y, nx, ny, filteredPaint, pixels, s, size);
        }
    }
}
