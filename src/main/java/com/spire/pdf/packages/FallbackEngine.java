/*
 * Applies one affine transform through ImageTransformOp when it can and through ImageResampler
 * otherwise; both are built from the same matrix and the same interpolation setting or hints, so
 * either path targets the same geometry.
 */
package com.spire.pdf.packages;

/**
 * 降级策略
 */
public class FallbackEngine {
    private ImageTransformOp primary;
    private ImageResampler fallback;

    public FallbackEngine(AffineMatrix3 geTransform, int interpolation) {
        this.primary = new ImageTransformOp(geTransform, interpolation);
        this.fallback = new ImageResampler(geTransform, interpolation);
    }

    public FallbackEngine(AffineMatrix3 geTransform, KeyedValueMap2 hints) {
        this.primary = new ImageTransformOp(geTransform, hints);
        this.fallback = new ImageResampler(geTransform, hints);
    }

    private boolean isSupported(Image image) {
        return CodecFactory2.isPlainRgbImage(image);
    }

    /**
     * Images that CodecFactory2 reports as plain RGB skip the primary op and go straight to the
     * resampler; for any other image, any Throwable from the primary op, errors included, makes
     * the resampler run on the same arguments.
     */
    public Image compute(Image src, Image dest) {
        if (isSupported(src)) {
            return this.fallback.transform(src, dest);
        } else {
            try {
                return this.primary.filter(src, dest);
            } catch (Throwable throwable) {
                return this.fallback.transform(src, dest);
            }
        }
    }

    public BlockCallback lookup(KeyParams srcPt, BlockCallback dstPt) {
        try {
            return this.primary.filter(srcPt, dstPt);
        } catch (Throwable throwable) {
            return this.fallback.resample(srcPt, dstPt);
        }
    }
}
