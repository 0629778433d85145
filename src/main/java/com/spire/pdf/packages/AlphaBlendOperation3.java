/*
 * Composites source pixels onto the destination over the intersection of both bounds, turning each
 * pixel into packed ARGB through its color model and back. With flag set, source pixels below
 * alpha 128 are skipped and the rest become opaque or a gray alpha mask; otherwise any non-zero
 * source alpha is blended with source-over weights. Results go out through the block callback, one
 * pixel at a time, with x in the outer loop.
 */
package com.spire.pdf.packages;

public final class AlphaBlendOperation3 extends AbstractStyleNode
{
    /**
     * Creates the operation with a source and a destination {@link ColorModel}.
     *
     * @param leftOperand        the source {@link ColorModel}.
     * @param rightOperand       the destination {@link ColorModel}.
     * @param imageOperationArgs the image operation arguments.
     */
    public AlphaBlendOperation3(final ColorModel leftOperand, final ColorModel rightOperand, final KeyedValueMap2 imageOperationArgs) {
        super(leftOperand, rightOperand, imageOperationArgs);
    }
    
    @Override
    public void process(final KeyParams source, final KeyParams destination, final BlockCallback blockCallback) {
        final IntRect intersection = source.getBounds().intersect(destination.getBounds());
        // These two objects are reused as the pixel buffers for every read and conversion in the
        // loops.
        final Object srcPixel = this.leftOperand.getDataArray(0, null);
        final Object dstPixel = this.rightOperand.getDataArray(0, null);
        final int right = intersection.x + intersection.width;
        final int bottom = intersection.y + intersection.height;
        if (this.flag) {
            for (int i = intersection.x; i < right; ++i) {
                for (int j = intersection.y; j < bottom; ++j) {
                    final int src = this.leftOperand.packArgbFromObject(source.getDataElements(i, j, srcPixel));
                    // Threshold mode: alpha 128 or more counts as covered, anything lower leaves
                    // the pixel untouched.
                    if ((src >> 24 & 0xFF) >= 128) {
                        final int dst = this.rightOperand.packArgbFromObject(destination.getDataElements(i, j, dstPixel));
                        int result;
                        // A destination alpha above 25 gets the bitwise OR of both pixels with
                        // full alpha; otherwise the source's RGB average becomes the alpha over
                        // white.
                        if ((dst >> 24 & 0xFF) > 25) {
                            result = (src | dst | 0xFF000000);
                        }
                        else {
                            // For RGB (90, 120, 150) the average is 120, giving 0x78FFFFFF.
                            result = (((src & 0xFF) + ((0xFF0000 & src) >> 16) + ((0xFF00 & src) >> 8)) / 3 << 24 | 0xFFFFFF);
                        }
                        blockCallback.setDataElements(i, j, this.rightOperand.getDataArray(result, dstPixel));
                    }
                }
            }
        }
        else {
            for (int k = intersection.x; k < right; ++k) {
                for (int l = intersection.y; l < bottom; ++l) {
                    final int src = this.leftOperand.packArgbFromObject(source.getDataElements(k, l, srcPixel));
                    final int srcAlphaByte = src >> 24 & 0xFF;
                    if (srcAlphaByte != 0) {
                        final int dst = this.rightOperand.packArgbFromObject(destination.getDataElements(k, l, dstPixel));
                        final int dstAlphaByte = dst >> 24 & 0xFF;
                        if (dstAlphaByte > 25) {
                            final int combined = src | dst;
                            final float srcAlpha = srcAlphaByte / 255.0f;
                            final float dstAlpha = dstAlphaByte / 255.0f;
                            final float inverseSrc = 1.0f - srcAlpha;
                            // Source-over alpha: a source of 128/255 (about 0.502) over a
                            // destination of 1.0 gives outAlpha 1.0 and result alpha 255.
                            final float outAlpha = srcAlpha + dstAlpha * inverseSrc;
                            final int alpha = Math.min(255, Math.round(outAlpha * 255.0f));
                            // Each channel weights the destination by dstAlpha times (1 -
                            // srcAlpha), the OR of source and destination by srcAlpha, divides by
                            // outAlpha and clamps to 255.
                            final int red = Math.min(255, Math.round((((0xFF0000 & dst) >> 16) / 255.0f * dstAlpha * inverseSrc + ((0xFF0000 & combined) >> 16) / 255.0f * srcAlpha) / outAlpha * 255.0f));
                            final int green = Math.min(255, Math.round(255.0f * ((((0xFF00 & dst) >> 8) / 255.0f * dstAlpha * inverseSrc + ((0xFF00 & combined) >> 8) / 255.0f * srcAlpha) / outAlpha)));
                            final int blue = Math.min(255, Math.round((((combined & 0xFF) / 255.0f * srcAlpha + (dst & 0xFF) / 255.0f * dstAlpha * inverseSrc) / outAlpha * 255.0f)));
                            blockCallback.setDataElements(k, l, this.rightOperand.getDataArray((alpha << 24) + (red << 16) + (green << 8) + blue, dstPixel));
                        }
                        else {
                            // Over a nearly transparent destination the RGB average is scaled by
                            // source alpha: average 120 at alpha 128 gives 120 * 128 / 255 = 60.
                            final int gray = ((src & 0xFF) + ((0xFF0000 & src) >> 16) + ((0xFF00 & src) >> 8)) / 3 * srcAlphaByte / 255;
                            blockCallback.setDataElements(k, l, this.rightOperand.getDataArray(gray << 24 | 0xFFFFFF, dstPixel));
                        }
                    }
                }
            }
        }
    }
}
