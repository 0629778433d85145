/*
 * Rescales each sample of an image or raster as value * scale + offset and clamps the result into
 * the range the band's bit size allows. The constructors fix either one scale/offset pair shared
 * by all bands or one pair per band. filter works on Image objects and decides whether the last
 * (alpha) band is left alone, while filterRaster works on bare rasters and transforms every band.
 * Both check the number of scales against the band count and then call applyTransform, which reads
 * all samples, transforms them as floats and writes them to the destination in one pass. Points
 * and bounds pass through unchanged.
 */
package com.spire.pdf.packages;

public class LinearTransform implements ImageOp, ImageFilter2 {
    /**
     * Holds one entry per band, or a single entry shared by all bands; both constructors keep it
     * the same length as offsets.
     */
    private float[] scales;
    private float[] offsets;
    private KeyedValueMap2 settings;

    /**
     * Instantiates a new linear transform.
     *
     * @param scale the scale factor.
     * @param offset the offset.
     * @param settings the render settings
     */
    public LinearTransform(float scale, float offset, KeyedValueMap2 settings) {
        // The single-pair form uses one-element arrays, which makes applyTransform take scales[0]
        // and offsets[0] for every band.
        this.scales = new float[1];
        this.offsets = new float[1];
        this.scales[0] = scale;
        this.offsets[0] = offset;
        this.settings = settings;
    }

    /**
     * Instantiates a new linear transform.
     *
     * @param scales the scale factors.
     * @param offsets the offsets.
     * @param settings the render settings
     */
    public LinearTransform(float[] scales, float[] offsets, KeyedValueMap2 settings) {
        // Only as many pairs as both arrays hold are kept, so with 3 scales and 2 offsets the
        // third scale is dropped. The values are copied into new arrays, so later changes to the
        // caller's arrays do not reach the transform.
        int count = Math.min(scales.length, offsets.length);
        this.scales = new float[count];
        this.offsets = new float[count];
        System.arraycopy(scales, 0, this.scales, 0, count);
        System.arraycopy(offsets, 0, this.offsets, 0, count);
        this.settings = settings;
    }

    /**
     * Applies the transform to the input source.
     *
     * @param source the input source.
     * @param destination the destination
     * @param skipLastBand whether the last sample of each pixel is left unchanged
     * @return the status, 0 on success
     */
    private final int applyTransform(KeyParams source, BlockCallback destination, boolean skipLastBand) {
        SampleModel sampleModel = source.getSampleModel();
        int bands = source.getBands();
        int height = source.getHeight();
        int width = source.getWidth();
        int x = source.getX();
        int y = source.getY();
        int destX = destination.getX();
        int destY = destination.getY();
        int[] maxValues = new int[bands];
        int[] overflowMasks = new int[bands];
        int[] sampleSizes = sampleModel.getSampleSizes();

        for(int band = 0; band < bands; ++band) {
            // A band of n bits holds 0 to 2^n - 1. For 8 bits maxValue is 255, and the mask ~255
            // has every bit above the low eight set, so any value whose integer part lies outside
            // 0 to 255, negative ones included, gives a nonzero result when masked.
            maxValues[band] = (1 << sampleSizes[band]) - 1;
            overflowMasks[band] = ~maxValues[band];
        }

        int index = 0;
        // All samples of the region are read at once. The loops below walk them pixel by pixel and
        // band by band, so index advances by the band count for each pixel.
        int[] read = source.readSamples(x, y, width, height, null);
        float[] samples = new float[read.length];
        for (int i = 0; i < read.length; ++i) {
            samples[i] = read[i];
        }
        // Only the first bands - 1 samples of each pixel are changed; the extra ++index after the
        // inner loop steps over the last one and leaves it as it was read.
        if (skipLastBand) {
            if (this.scales.length > 1) {
                while (index < samples.length) {
                    for (int band = 0; band < bands - 1; ++band) {
                        samples[index] = samples[index] * this.scales[band] + this.offsets[band];
                        // Out-of-range values are clamped. With 8 bits, 200 * 1.5 + 0 = 300 masks
                        // to 256, which is nonzero and positive, so it becomes 255; 10 * 1 - 20 =
                        // -10 becomes 0.
                        if (((int)samples[index] & overflowMasks[band]) != 0) {
                            if (samples[index] < 0.0F) {
                                samples[index] = 0.0F;
                            } else {
                                samples[index] = (float)maxValues[band];
                            }
                        }

                        ++index;
                    }

                    ++index;
                }
            } else {
                // With one shared pair, scales[0] and offsets[0] apply to every band, but the
                // clamp still uses each band's own range.
                while (index < samples.length) {
                    for (int band = 0; band < bands - 1; ++band) {
                        samples[index] = samples[index] * this.scales[0] + this.offsets[0];
                        if (((int)samples[index] & overflowMasks[band]) != 0) {
                            if (samples[index] < 0.0F) {
                                samples[index] = 0.0F;
                            } else {
                                samples[index] = (float)maxValues[band];
                            }
                        }

                        ++index;
                    }

                    ++index;
                }
            }
        } else if (this.scales.length > 1) {
            while (index < samples.length) {
                for (int band = 0; band < bands; ++band) {
                    samples[index] = samples[index] * this.scales[band] + this.offsets[band];
                    if (((int)samples[index] & overflowMasks[band]) != 0) {
                        if (samples[index] < 0.0F) {
                            samples[index] = 0.0F;
                        } else {
                            samples[index] = (float)maxValues[band];
                        }
                    }

                    ++index;
                }
            }
        } else {
            while (index < samples.length) {
                for (int band = 0; band < bands; ++band) {
                    samples[index] = samples[index] * this.scales[0] + this.offsets[0];
                    if (((int)samples[index] & overflowMasks[band]) != 0) {
                        if (samples[index] < 0.0F) {
                            samples[index] = 0.0F;
                        } else {
                            samples[index] = (float)maxValues[band];
                        }
                    }

                    ++index;
                }
            }
        }

        // The samples are read at the source's origin and written at the destination's own origin.
        // The status is always 0 at this point.
        destination.setSamples(destX, destY, width, height, samples);
        return 0;
    }

    /**
     * Gets the offsets.
     *
     * @param target the array to fill, or null
     * @return the offsets
     */
    public final float[] getOffsets(float[] target) {
        // A null target gets a new array of full length. Otherwise only min(target.length,
        // offsets.length) entries are copied: a shorter target gets the first ones, and a longer
        // one keeps its remaining entries untouched.
        if (target == null) {
            target = new float[this.offsets.length];
        }

        int count = Math.min(target.length, this.offsets.length);
        System.arraycopy(this.offsets, 0, target, 0, count);
        return target;
    }

    /**
     * Gets the scales.
     *
     * @param target the array to fill, or null
     * @return the scales
     */
    public final float[] getScales(float[] target) {
        // Uses the same filling rule as getOffsets, applied to the scales.
        if (target == null) {
            target = new float[this.scales.length];
        }

        int count = Math.min(target.length, this.scales.length);
        System.arraycopy(this.scales, 0, target, 0, count);
        return target;
    }

    @Override
    public final KeyedValueMap2 getRenderingHints() {
        return this.settings;
    }

    @Override
    public Image prepareDestination(Image source, ColorModel colorModel) {
        // A null colour model means the source's own model is used.
        if (colorModel == null) {
            colorModel = source.getColorModel();
        }

        // An indexed colour model is replaced by the default model, so the destination never
        // carries one.
        if (colorModel instanceof IndexedImage) {
            colorModel = ColorModel.getDefault();
        }

        BlockCallback raster;
        // If the model fits the source's sample model, the new raster is made like the source's;
        // otherwise the model builds a raster of the same width and height.
        if (colorModel.isCompatibleRaster(source.getSampleModel())) {
            raster = source.getRaster().createCompatibleRaster(source.getWidth(), source.getHeight());
        } else {
            raster = colorModel.createCompatibleRaster(source.getWidth(), source.getHeight());
        }

        return new Image(colorModel, raster, colorModel.isPremultiplied(), null);
    }

    @Override
    public final ClipBounds getBounds(Image source) {
        return this.getBoundsOf(source.getRaster());
    }

    @Override
    public final Image filter(Image source, Image destination) {
        ColorModel colorModel = source.getColorModel();
        // Indexed sources are refused before any count checks are made.
        if (colorModel instanceof IndexedImage) {
            throw new IllegalArgumentException(ErrorMessages8.translate(Matrix.decode("")));
        } else {
            int components = colorModel.getNumElements();
            boolean skipLastBand;
            // With alpha, 1 or components - 1 scales leave the alpha band alone, and exactly
            // components scales transform it too. For a 4-component model, 1 or 3 scales skip
            // alpha, 4 include it, and 2 throws.
            if (colorModel.isAlpha()) {
                if (this.scales.length != 1 && this.scales.length != components - 1) {
                    if (this.scales.length != components) {
                        throw new IllegalArgumentException(ErrorMessages8.translate(DecodingHolder.decodeText("")));
                    }

                    skipLastBand = false;
                } else {
                    skipLastBand = true;
                }
            } else {
                // Without alpha there is no band to skip, so the count must be 1 or equal to the
                // number of components.
                if (this.scales.length != 1 && this.scales.length != components) {
                    throw new IllegalArgumentException(ErrorMessages8.translate(Matrix.decode("")));
                }

                skipLastBand = false;
            }

            Image target;
            // With no destination a new image is made. A destination with an equal colour model,
            // or a source and destination both of type 1 or 2, is written into directly, and
            // destination is set to null so nothing is copied back. Any other destination gets a
            // fresh image that is drawn onto it afterwards.
            if (destination == null) {
                target = this.prepareDestination(source, colorModel);
            } else if (colorModel.equals(destination.getColorModel()) || (source.getType() == 1 || source.getType() == 2) && (destination.getType() == 1 || destination.getType() == 2)) {
                target = destination;
                destination = null;
            } else {
                target = this.prepareDestination(source, colorModel);
            }

            int status = this.applyTransform(source.getRaster(), target.getRaster(), skipLastBand);
            if (status != 0) {
                throw new PdfRuntimeException3(ErrorMessages8.translate(DecodingHolder.decodeText("")));
            } else {
                // In the copy-back case the transformed image is drawn at 0,0 onto the caller's
                // destination with the DEFAULT composite, and that destination is returned.
                if (destination != null) {
                    FontMetrics graphics = destination.getGraphics();
                    graphics.setComposite(AlphaPaint.DEFAULT);
                    graphics.drawImage(target, 0, 0, null);
                    target = destination;
                }

                return target;
            }
        }
    }

    @Override
    public final Point copyTo(Point source, Point target) {
        // Scaling samples moves no pixel, so a point maps to itself; a null target gets a new
        // PointF2.
        if (target == null) {
            target = new PointF2();
        }

        target.setFrom(source);
        return target;
    }

    /**
     * Gets the input count.
     *
     * @return the input count
     */
    public final int getInputCount() {
        // Returns the number of scale entries, which is 1 for the single-pair form.
        return this.scales.length;
    }

    @Override
    public BlockCallback createOutput(KeyParams source) {
        return source.createRaster();
    }

    @Override
    public final BlockCallback filterRaster(KeyParams source, BlockCallback destination) {
        // A missing destination raster is created from the source. An existing one must have the
        // same band count, and the error message reports both counts.
        if (destination == null) {
            destination = this.createOutput(source);
        } else if (source.getBands() != destination.getBands()) {
            throw new IllegalArgumentException(Messages8.formatTwoArgs(DecodingHolder.decodeText(""), source.getBands(), destination.getBands()));
        }

        // Unlike filter, this path makes no alpha exception: the count must be 1 or equal the band
        // count, and every band is transformed.
        if (this.scales.length != 1 && this.scales.length != source.getBands()) {
            throw new IllegalArgumentException(ErrorMessages8.translate(Matrix.decode("")));
        } else {
            int status = this.applyTransform(source, destination, false);
            if (status != 0) {
                throw new PdfRuntimeException3(ErrorMessages8.translate(DecodingHolder.decodeText("")));
            } else {
                return destination;
            }
        }
    }

    @Override
    public final ClipBounds getBoundsOf(KeyParams source) {
        // The bounds are the source's own, since no sample changes position.
        return source.getBounds();
    }
}
