package com.spire.pdf.packages;

/**
 * The scaler of the high-quality (sinc) mode: the sinc filter reads pixels around each one,
 * so the source regions handed in are gathered into the whole source image first; once its
 * last region (the one reaching its bottom right) has come, the image is resampled to the
 * destination size and handed on as one region.
 */
public class FixedModeScaler extends Scaler {

    private final int[] source;

    public FixedModeScaler(int srcWidth, int srcHeight, int dstWidth, int dstHeight, RegionFilter next) {
        super(srcWidth, srcHeight, dstWidth, dstHeight, next);
        this.source = new int[srcWidth * srcHeight];
    }

    @Override
    public void apply(Rectangle region, int[] pixels, IntPoint4 from, IntPoint4 to) {
        int srcWidth = getSrcWidth();
        int left = Math.max(region.getLeft(), 0);
        int right = Math.min(region.getRight(), srcWidth);
        int top = Math.max(region.getTop(), 0);
        int bottom = Math.min(region.getBottom(), getSrcHeight());
        for (int y = top; y < bottom; y++) {
            for (int x = left; x < right; x++) {
                this.source[x + y * srcWidth] =
                        pixels[(x - region.getLeft()) + (y - region.getTop()) * region.getWidth()];
            }
        }
        if (region.getRight() >= srcWidth && region.getBottom() >= getSrcHeight()) {
            int[] scaled = ImageScaler.resample(this.source, srcWidth, getSrcHeight(), getDstWidth(), getDstHeight(), 6);
            Rectangle whole = new Rectangle(0, 0, getDstWidth(), getDstHeight());
            getInner().apply(whole, scaled, whole.getLocation(), new IntPoint4(whole.getRight(), whole.getBottom()));
        }
    }
}
