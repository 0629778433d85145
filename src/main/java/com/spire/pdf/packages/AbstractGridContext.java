/*
 * Maps a grid position to a byte index and supplies GridTracker decoders bound to this context.
 */
package com.spire.pdf.packages;

public abstract class AbstractGridContext extends AbstractContext {
    public AbstractGridContext(PdfBitmap4 rasterImage, BlockLayout blockLayout, BlockOptions bitmapData) {
        super(rasterImage, blockLayout, bitmapData);
    }

    public int computeIndex(int x, int y) {
        // Indices below 8192 give (y*255+x)/32, e.g. x=10, y=2 gives 520 and then 16.
        int index = y * 255 + x;
        return index >> 5 > 255 ? FeatureFlags.convertSample(index) & 255 : (index >> 5) & 255;
    }

    @Override
    public Handler4 createDecoder() {
        return new GridTracker(this);
    }
}
