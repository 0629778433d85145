/*
 * Applies an affine transform to images and rasters, sampling by nearest neighbour, bilinear or
 * bicubic interpolation as chosen by its settings map. The constructors fix the transform and
 * settings and reject a singular matrix. Whole images go through transform, which draws the source
 * onto the destination's graphics using the settings and matrix. resample on rasters takes that
 * path too when the default colour model fits both sample models. Otherwise it inverts the matrix,
 * maps every destination pixel back to a source position and calls one of three private samplers,
 * which write only pixels whose rounded sample lies inside the source.
 */
package com.spire.pdf.packages;

import java.util.Arrays;

public class ImageResampler implements ImageOp, ImageFilter2 {
    /**
     * The forward matrix from source to destination space; resample uses its inverse and
     * computeBounds uses its image of the source rectangle.
     */
    private AffineMatrix3 source;
    /**
     * Rendering settings that pick the sampling method; resample and getMode test them by the
     * values they contain.
     */
    private KeyedValueMap2 settings;
    public static final int MODE_NONE = 1;
    public static final int MODE_LINEAR = 2;
    public static final int MODE_CUBIC = 3;

    /**
     * A mode other than linear or cubic, including MODE_NONE or any unknown number, gets the
     * nearest-neighbour entry.
     */
    public ImageResampler(AffineMatrix3 xform, int mode) {
        source = xform;
        // A zero determinant means the matrix can't be inverted, and resample later needs the
        // inverse.
        if (xform.determinant() == 0.0) {
            throw new PdfRuntimeException3(null);
        }
        switch (mode) {
            case MODE_LINEAR:
                settings = new KeyedValueMap2(KeyedValueMap2.keySix, KeyedValueMap2.entrySixB);
                break;

            case MODE_CUBIC:
                settings = new KeyedValueMap2(KeyedValueMap2.keySix, KeyedValueMap2.entrySixA);
                break;

            default:
                settings = new KeyedValueMap2(KeyedValueMap2.keySix, KeyedValueMap2.entrySixC);
                break;
        }
    }

    /**
     * Takes the settings map as given, so its values alone decide the sampler: a map without
     * entrySixC or entrySixB makes resample use bicubic.
     */
    public ImageResampler(AffineMatrix3 xform, KeyedValueMap2 settings) {
        source = xform;
        this.settings = settings;
        if (xform.determinant() == 0.0) {
            throw new PdfRuntimeException3(null);
        }
    }

    /**
     * For each destination point, sums a 4x4 block of source pixels around the sample, each scaled
     * by the product of its x and y weights, and writes the per-element sums as doubles.
     */
    private void interpolateBicubic(KeyParams src, BlockCallback dest, double[] destPoints, double[] samplePoints) {
        IntRect bounds = src.getRect();
        double[] value = new double[src.getNumElements()];
        Object pixels = null;
        for (int j = 0; j < destPoints.length; j += 2) {
            // Only the rounded sample position is tested, so a point near the edge still asks for
            // neighbours beyond it, and the clamps below pull those back.
            if (bounds.contains((int)(((int)Math.round(samplePoints[j])) + src.getX()), (int)(((int)Math.round(samplePoints[j+1])) + src.getY()))) {
                // Floor gives the pixel to the left of and above the sample, and xdiff and ydiff
                // give the fraction past it, in [0, 1).
                int baseX = (int)Math.floor(samplePoints[j] + src.getX());
                int baseY = (int)Math.floor(samplePoints[j+1] + src.getY());
                double xdiff = (samplePoints[j] + src.getX()) - baseX;
                double ydiff = (samplePoints[j+1] + src.getY()) - baseY;
                Arrays.fill(value, 0.0);
                // 4x4 neighbourhood weighted by cubic B-spline kernels
                for (int dx = -1; dx < 3; dx++) {
                    for (int dy = -1; dy < 3; dy++) {
                        double pW = 0.0;
                        // The four clipped cubic terms build the kernel weight: with xdiff 0 and
                        // dx 0, only the first two terms are positive, giving (8 - 4) / 6 = 2/3;
                        // dx -1 and dx 1 give 1/6 each and dx 2 gives 0, so the weights sum to 1.
                        double rdx = ((double)dx) - xdiff + 2.0;
                        if (rdx > 0.0) {
                            pW = pW + rdx * rdx * rdx;
                        }
                        rdx = ((double)dx) - xdiff + 1.0;
                        if (rdx > 0.0) {
                            pW = pW - 4.0 * rdx * rdx * rdx;
                        }
                        rdx = ((double)dx) - xdiff;
                        if (rdx > 0.0) {
                            pW = pW + 6.0 * rdx * rdx * rdx;
                        }
                        rdx = ((double)dx) - xdiff - 1.0;
                        if (rdx > 0.0) {
                            pW = pW - 4.0 * rdx * rdx * rdx;
                        }
                        pW /= 6.0;
                        double z = 0.0;
                        // The y weight is built the same way from ydiff - dy.
                        double rdy = ydiff - ((double)dy) + 2.0;
                        if (rdy > 0.0) {
                            z = z + rdy * rdy * rdy;
                        }
                        rdy = ydiff - ((double)dy) + 1.0;
                        if (rdy > 0.0) {
                            z = z - 4.0 * rdy * rdy * rdy;
                        }
                        rdy = ydiff - ((double)dy);
                        if (rdy > 0.0) {
                            z = z + 6.0 * rdy * rdy * rdy;
                        }
                        rdy = ydiff - ((double)dy) - 1.0;
                        if (rdy > 0.0) {
                            z = z - 4.0 * rdy * rdy * rdy;
                        }
                        z /= 6.0;
                        // Neighbours past any side of the source are clamped to the nearest edge
                        // pixel, which repeats the border.
                        int xPixel = baseX + dx;
                        if (xPixel >= src.getX() + src.getWidth()) {
                            xPixel = src.getX() + src.getWidth() - 1;
                        } else if (xPixel < src.getX()) {
                            xPixel = src.getX();
                        }
                        int yPixel = baseY + dy;
                        if (yPixel >= src.getY() + src.getHeight()) {
                            yPixel = src.getY() + src.getHeight() - 1;
                        } else if (yPixel < src.getY()) {
                            yPixel = src.getY();
                        }
                        // Data types 4 and 5 are read as doubles and all others as ints; the
                        // pixels buffer is passed back in so each call can reuse it.
                        if (src.getDataType() == 5 || src.getDataType() == 4) {
                            pixels = src.getDoublePixel(xPixel, yPixel, (double[])pixels);
                            for (int i = 0, k = 0; i < value.length; i++) {
                                value[i] += (((double[])pixels)[k++] * pW * z);
                            }
                        } else {
                            pixels = src.getIntPixel(xPixel, yPixel, (int[])pixels);
                            for (int i = 0, k = 0; i < value.length; i++) {
                                value[i] += (((int[])pixels)[k++] * pW * z);
                            }
                        }
                    }
                }
                // Destination points are relative to the raster's origin, so the origin is added
                // back when writing.
                dest.setDoublePixel((int)destPoints[j] + dest.getX(), (int)destPoints[j+1] + dest.getY(), value);
            }
        }
    }

    /**
     * Copies the raw data elements of the source pixel nearest each sample; a point whose rounded
     * sample lies outside the source leaves its destination pixel unchanged.
     */
    private void copyNearest(KeyParams src, BlockCallback dest, double[] destPoints, double[] samplePoints) {
        IntRect bounds = src.getRect();
        for (int j = 0; j < destPoints.length; j += 2) {
            int sampleX = (int)Math.round(samplePoints[j]) + src.getX();
            int sampleY = (int)Math.round(samplePoints[j+1]) + src.getY();
            if (bounds.contains(sampleX, sampleY)) {
                Object data = src.getDataElements(sampleX, sampleY, null);
                dest.setDataElements((int)destPoints[j] + dest.getX(), (int)destPoints[j+1] + dest.getY(), data);
            }
        }
    }

    /**
     * Blends the four pixels around each sample by its fractional offsets, reusing the four corner
     * buffers from one point to the next.
     */
    private void interpolateBilinear(KeyParams src, BlockCallback dest, double[] destPoints, double[] samplePoints) {
        IntRect bounds = src.getRect();
        Object pixels00 = null;
        Object pixels10 = null;
        Object pixels01 = null;
        Object pixels11 = null;
        double[] value = new double[src.getNumElements()];
        for (int j = 0; j < destPoints.length; j += 2) {
            int sampleX = (int)Math.round(samplePoints[j]) + src.getX();
            int sampleY = (int)Math.round(samplePoints[j+1]) + src.getY();
            if (bounds.contains(sampleX, sampleY)) {
                // samples on the last row or column have no right/bottom neighbour
                if (samplePoints[j] >= src.getWidth() - 1 || samplePoints[j+1] >= src.getHeight() - 1) {
                    // These edge samples fall back to a copy of the nearest pixel's raw elements,
                    // with no blending.
                    Object data = src.getDataElements(sampleX, sampleY, null);
                    dest.setDataElements((int)destPoints[j] + dest.getX(), (int)destPoints[j+1] + dest.getY(), data);
                    continue;
                }
                // As in the bicubic sampler, floor picks the top-left corner and the differences
                // give the fractional offsets.
                int baseX = (int)Math.floor(samplePoints[j] + src.getX());
                int baseY = (int)Math.floor(samplePoints[j+1] + src.getY());
                double xdiff = (samplePoints[j] + src.getX()) - baseX;
                double ydiff = (samplePoints[j+1] + src.getY()) - baseY;
                if (src.getDataType() == 5 || src.getDataType() == 4) {
                    pixels00 = src.getDoublePixel(baseX, baseY, (double[])pixels00);
                    pixels10 = src.getDoublePixel(baseX + 1, baseY, (double[])pixels10);
                    pixels01 = src.getDoublePixel(baseX, baseY + 1, (double[])pixels01);
                    pixels11 = src.getDoublePixel(baseX + 1, baseY + 1, (double[])pixels11);
                } else {
                    pixels00 = src.getIntPixel(baseX, baseY, (int[])pixels00);
                    pixels10 = src.getIntPixel(baseX + 1, baseY, (int[])pixels10);
                    pixels01 = src.getIntPixel(baseX, baseY + 1, (int[])pixels01);
                    pixels11 = src.getIntPixel(baseX + 1, baseY + 1, (int[])pixels11);
                }
                double c00;
                double c01;
                double c10;
                double c11;
                // c01 holds the right neighbour and c10 the lower one; for example, xdiff 0.25 and
                // ydiff 0.5 with corners 0, 4, 8 and 12 give a top of 1, a bottom of 9 and a value
                // of 5.
                for (int i = 0; i < src.getNumElements(); i++) {
                    if (src.getDataType() == 5 || src.getDataType() == 4) {
                        c00 = ((double[])pixels00)[i];
                        c01 = ((double[])pixels10)[i];
                        c10 = ((double[])pixels01)[i];
                        c11 = ((double[])pixels11)[i];
                    } else {
                        c00 = ((int[])pixels00)[i];
                        c01 = ((int[])pixels10)[i];
                        c10 = ((int[])pixels01)[i];
                        c11 = ((int[])pixels11)[i];
                    }

                    // Equal corners are copied straight through, so a flat area keeps its exact
                    // value instead of a recomputed one.
                    if (c00 == c01 && c00 == c10 && c00 == c11) {
                        value[i] = c00;
                    } else {
                        value[i] = ((1 - xdiff) * c00 + c01 * xdiff) * (1 - ydiff) +
                                (c10 * (1 - xdiff) + c11 * xdiff) * ydiff;
                    }
                }
                dest.setDoublePixel((int)destPoints[j] + dest.getX(), (int)destPoints[j+1] + dest.getY(), value);
            }
        }
    }

    public final AffineMatrix3 getSource() {
        return source;
    }

    @Override
    public final KeyedValueMap2 getSettings() {
        return settings;
    }

    @Override
    public Image createCompatibleDestImage(Image src, ColorModel colorModel) {
        Image dest;
        if (colorModel != null) {
            dest = new Image(colorModel, createCompatibleDestRaster(src.getBuffer()),
                    src.isPremultiplied(), null);
        } else if (src.getType() == 3 ||
                src.getType() == 6 ||
                src.getType() == 7) {
            dest = new Image(src.getWidth(),
                    src.getHeight(), src.getType());
        } else {
            dest = new Image(src.getWidth(),
                    src.getHeight(), 2);
        }
        return dest;
    }

    @Override
    public final ClipBounds getBounds(Image src) {
        return computeBounds(src.getBuffer());
    }

    @Override
    public final Image transform(Image src, Image dest) {
        // Drawing an image into itself is refused.
        if (dest == src) {
            throw new IllegalArgumentException(ExceptionText.decodeString(""));
        }
        if (dest == null) {
            dest = createCompatibleDestImage(src, null);
        }
        // The settings are set on the destination's graphics before the draw, so the draw uses
        // them together with the stored matrix.
        FontMetrics g = dest.getGraphics();
        g.setSettings(settings);
        g.drawImage(src, source, null);
        return dest;
    }

    @Override
    public final Point transformPoint(Point srcPt, Point dstPt) {
        return source.transform(srcPt, dstPt);
    }

    /**
     * Checks linear before cubic; settings with neither entry, including the nearest-neighbour
     * one, report MODE_NONE.
     */
    public final int getMode() {
        if (settings.containsValue(KeyedValueMap2.entrySixB)) {
            return MODE_LINEAR;
        } else if (settings.containsValue(KeyedValueMap2.entrySixA)) {
            return MODE_CUBIC;
        }
        return MODE_NONE;
    }

    @Override
    public BlockCallback createCompatibleDestRaster(KeyParams src) {
        ClipBounds bounds = computeBounds(src);
        if (bounds.getWidth() == 0 || bounds.getHeight() == 0) {
            throw new BandCountException(CodePoints.decodeString(""));
        }
        return src.createCompatibleRaster((int)bounds.getWidth(),
                (int)bounds.getHeight());
    }

    @Override
    public final BlockCallback resample(KeyParams src, BlockCallback dest) {
        if (dest == src) {
            throw new IllegalArgumentException(CodePoints.decodeString(""));
        }
        if (dest == null) {
            dest = createCompatibleDestRaster(src);
        }
        if (src.getNumElements() != dest.getNumElements()) {
            throw new IllegalArgumentException(ExceptionText.decodeString(""));
        }
        // When the default colour model accepts both sample models, both rasters are wrapped as
        // images and drawn by transform, and the result is the destination image's buffer.
        if (ColorModel.getDefault().isCompatibleRaster(src.getSampleModel()) &&
                ColorModel.getDefault().isCompatibleRaster(dest.getSampleModel())) {
            // The source is rebuilt at its own origin so that the drawn image keeps the raster's
            // position.
            BlockCallback src2 = KeyParams.fromRaster(src.getRaster(),
                    src.getSampleModel(), new Point7(src.getX(),
                            src.getY()));
            Image tmpSrc = new Image(ColorModel.getDefault(), src2, false, null);
            Image tmpDest = new Image(ColorModel.getDefault(), dest, false, null);
            tmpDest = transform(tmpSrc, tmpDest);
            dest = tmpDest.getBuffer();
        } else {
            // Each pixel takes two slots, x then y, and points go column by column, so a 2x2
            // destination gives (0,0), (0,1), (1,0), (1,1).
            double[] samplePoints = new double[2 * dest.getWidth() * dest.getHeight()];
            double[] destPoints = new double[2 * dest.getWidth() * dest.getHeight()];
            int offset = 0;
            for (int x = 0; x < dest.getWidth(); x++) {
                for (int y = 0; y < dest.getHeight(); y++) {
                    destPoints[offset++] = x;
                    destPoints[offset++] = y;
                }
            }
            src.getRect();
            // map destination coordinates back into the source
            try {
                // The inverse maps all destination points into source space in one batch call, and
                // a failure to invert is rethrown as PdfRuntimeException3.
                AffineMatrix3 inverse = source.createInverse();
                inverse.transform(destPoints, 0, samplePoints, 0, destPoints.length / 2);
            } catch (NonInvertibleException e) {
                throw new PdfRuntimeException3(e.getMessage());
            }
            // Nearest is tested first, then bilinear, and any other settings map gets bicubic.
            if (settings.containsValue(KeyedValueMap2.entrySixC)) {
                copyNearest(src, dest, destPoints, samplePoints);
            } else if (settings.containsValue(KeyedValueMap2.entrySixB)) {
                interpolateBilinear(src, dest, destPoints, samplePoints);
            } else {
                interpolateBicubic(src, dest, destPoints, samplePoints);
            }
        }
        return dest;
    }

    @Override
    public final ClipBounds computeBounds(KeyParams src) {
        IntRect rect = src.getRect();
        ClipBounds bounds = source.createTransformedShape(rect).getClipPath();
        return bounds;
    }

}
