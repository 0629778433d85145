/*
 * Holds a blend's colours and their positions (the domain kept by ShadingBase) and turns them into
 * PDF functions. toSampledFunction picks a step that lands on every position. It samples the
 * blended colour at each step through interpolate, locateStop and blendColors, packs the samples
 * as bytes for the colour space, and wraps them in a PdfSampledFunction. toStitchingFunction
 * instead chains one exponential function for each pair of neighbouring colours. Colours and
 * positions are paired by index, so setColors and setPositions must both be called before any
 * sampling.
 */
package com.spire.pdf.packages;

import com.spire.pdf.graphics.PdfBrush;
import com.spire.pdf.graphics.PdfRGBColor;

public final class ColorShading extends ShadingBase implements Cloneable {

    private PdfBrush brush;
    /**
     * Paired index by index with the positions in getDomain(); locateStop walks both arrays
     * together.
     */
    private PdfRGBColor[] colors;

    public ColorShading() {
    }

    public ColorShading(int type) {
        super(type);
    }

    public ColorShading(PdfBrush brush) {
        this.brush = brush;
    }

    /**
     * Four bytes per sample; each component is scaled by maxValue (255) and truncated by the byte
     * cast, so a C of 0.5 gives 127.
     */
    private byte[] cmykSamples(int sampleCount, int maxValue, float delta) {
        byte[] samples = new byte[sampleCount * 4];
        int i = 0;
        while (i < sampleCount) {
            PdfRGBColor interpolated = interpolate(i, delta, ColorSpaceType3.CMYK);
            int offset = i * 4;
            samples[offset] = (byte) (interpolated.getC() * maxValue);
            samples[offset + 1] = (byte) (interpolated.getM() * maxValue);
            samples[offset + 2] = (byte) (interpolated.getY() * maxValue);
            samples[offset + 3] = (byte) (interpolated.getK() * maxValue);
            i++;
        }
        return samples;
    }

    /**
     * Number of components per colour in the sample output: three for RGB, four for CMYK, one for
     * gray.
     */
    private static int componentCount(ColorSpaceType3 space) {
        switch (space) {
            case RGB:
                return 3;
            case CMYK:
                return 4;
            case GRAY:
                return 1;
            default:
                throw new IllegalArgumentException(ChangeTracker.decodeString("") + space +
                        PdfNullMessages.decodeString(""));
        }
    }

    /**
     * Gaps between neighbouring positions: {0, 0.25, 1} gives {0.25, 0.75}. The result has one
     * element fewer than the domain, which must not be empty.
     */
    private float[] deltas(float[] domain) {
        float[] deltas = new float[domain.length - 1];
        float previous = domain[0];
        int i = 1;
        while (i < domain.length) {
            float current = domain[i];
            deltas[i - 1] = current - previous;
            previous = current;
            i++;
        }
        return deltas;
    }

    /** Thousandths the positions of the colours are compared in. */
    private static final int STEP_PRECISION = 1000;

    /**
     * The largest step that every gap between neighbouring colours is a whole number of, so that
     * sampling the blend at that step meets each colour exactly.
     */
    private static float computeStep(float[] gaps) {
        // Folding from 0 works because gcd(0, x) is |x|. For gaps 0.25 and 0.75 the thousandths
        // are 250 and 750, whose gcd is 250, giving a step of 0.25. If every gap rounds to zero,
        // the step falls back to 1.
        int step = 0;
        for (float gap : gaps) {
            step = gcd(step, Math.round(gap * STEP_PRECISION));
        }
        return step == 0 ? 1f : (float) step / STEP_PRECISION;
    }

    /**
     * Euclid's algorithm; with a = 0 it returns |b|.
     */
    private static int gcd(int a, int b) {
        while (b != 0) {
            int t = a % b;
            a = b;
            b = t;
        }
        return Math.abs(a);
    }

    /**
     * t = 0 gives from and t = 1 gives to.
     */
    private static float lerp(float from, float to, float t) {
        return from + (to - from) * t;
    }

    /** The colour at the fraction t of the way from one colour to the other, in the colour space. */
    private static PdfRGBColor blendColors(float t, PdfRGBColor from, PdfRGBColor to, ColorSpaceType3 space) {
        // Gray and CMYK are blended as floats. RGB reads the bytes as unsigned through & 0xFF,
        // rounds, and casts back, so R 0 to 200 at t = 0.25 gives 50.
        switch (space) {
            case GRAY:
                return new PdfRGBColor(lerp(from.getGray(), to.getGray(), t));
            case CMYK:
                return new PdfRGBColor(lerp(from.getC(), to.getC(), t), lerp(from.getM(), to.getM(), t),
                        lerp(from.getY(), to.getY(), t), lerp(from.getK(), to.getK(), t));
            default:
                return new PdfRGBColor((byte) Math.round(lerp(from.getR() & 0xFF, to.getR() & 0xFF, t)),
                        (byte) Math.round(lerp(from.getG() & 0xFF, to.getG() & 0xFF, t)),
                        (byte) Math.round(lerp(from.getB() & 0xFF, to.getB() & 0xFF, t)));
        }
    }

    /**
     * Three bytes per sample; RGB components are already bytes, so they are copied as they are.
     */
    private byte[] rgbSamples(int sampleCount, int maxValue, float delta) {
        byte[] samples = new byte[sampleCount * 3];
        int i = 0;
        while (i < sampleCount) {
            PdfRGBColor interpolated = interpolate(i, delta, ColorSpaceType3.RGB);
            int offset = i * 3;
            samples[offset] = interpolated.getR();
            samples[offset + 1] = interpolated.getG();
            samples[offset + 2] = interpolated.getB();
            i++;
        }
        return samples;
    }

    /**
     * Results come back through the one-element arrays. An exact match sets both to that stop.
     * Otherwise previous is the last position below the value and next is the first above it. For
     * positions {0, 0.25, 1} and value 0.5 this gives 1 and 2. A value past every position leaves
     * both on the last stop. The domain must have at least as many entries as colours.
     */
    private void locateStop(float value, int[] previousStop, int[] nextStop) {
        float[] domain = getDomain();
        previousStop[0] = 0;
        nextStop[0] = 0;
        int i = 0;
        int stop = 0;
        while (i < colors.length) {
            float position = domain[stop];
            if (position == value) {
                nextStop[0] = stop;
                previousStop[0] = stop;
                break;
            }

            if (position > value) {
                nextStop[0] = stop;
                break;
            } else {
                previousStop[0] = stop;
                i++;
                nextStop[0] = stop;
                stop = i;
            }
        }
    }

    /**
     * When both stops are the same, that colour is returned unblended. Otherwise the fraction is
     * measured between the two positions: value 0.5 between 0.25 and 1 gives 0.25 / 0.75, or one
     * third.
     */
    private PdfRGBColor interpolate(int i, float delta, ColorSpaceType3 space) {
        float value = i * delta;
        int[] leftIndex = {0};
        int[] rightIndex = {0};
        locateStop(value, leftIndex, rightIndex);
        if (leftIndex[0] == rightIndex[0]) {
            return colors[leftIndex[0]];
        }

        float left = getDomain()[leftIndex[0]];
        return blendColors((value - left) / (getDomain()[rightIndex[0]] - left), colors[leftIndex[0]], colors[rightIndex[0]], space);
    }

    /**
     * One [0 1] pair per component, so RGB gives {0, 1, 0, 1, 0, 1}.
     */
    private static float[] defaultDomain(int componentCount, float maxValue) {
        float[] domain = new float[componentCount * 2];
        int i = 0;
        int stop = 0;
        while (i < componentCount) {
            domain[stop * 2] = 0f;
            domain[stop * 2 + 1] = 1f;
            i++;
            stop++;
        }
        return domain;
    }

    private byte[] sampleBytes(ColorSpaceType3 space, int sampleCount, int maxValue, float delta) {
        switch (space) {
            case GRAY:
                return grayBytes(sampleCount, maxValue, delta);
            case RGB:
                return rgbSamples(sampleCount, maxValue, delta);
            case CMYK:
                return cmykSamples(sampleCount, maxValue, delta);
            default:
                throw new IllegalArgumentException(ChangeTracker.decodeString("") + space +
                        PdfNullMessages.decodeString(""));
        }
    }

    /**
     * Two bytes per sample; gray is scaled to 0..65535 and cast to short, so 1.0 becomes 65535,
     * stored as the bytes 0xFF 0xFF.
     */
    private byte[] grayBytes(int sampleCount, int maxValue, float delta) {
        byte[] samples = new byte[sampleCount * 2];
        int i = 0;
        while (i < sampleCount) {
            PdfRGBColor interpolated = interpolate(i, delta, ColorSpaceType3.GRAY);
            int offset = i * 2;
            byte[] shortBytes = ByteConverter2.shortToBytesCopy((short) (interpolated.getGray() * maxValue));
            // a 16-bit sample is stored high byte first (ISO 32000-1 7.10.2); shortToBytesCopy is little-endian
            samples[offset] = shortBytes[1];
            samples[offset + 1] = shortBytes[0];
            i++;
        }
        return samples;
    }

    /**
     * Eight-bit samples for RGB and CMYK, 16-bit samples for gray.
     */
    private int maxSampleValue(ColorSpaceType3 space) {
        switch (space) {
            case RGB:
            case CMYK:
                return 255;
            case GRAY:
                return 65535;
            default:
                throw new IllegalArgumentException(ChangeTracker.decodeString("") + space +
                        PdfNullMessages.decodeString(""));
        }
    }

    /**
     * With two positions the step is 1 and only the two ends are sampled. Otherwise, for positions
     * {0, 0.25, 1}, the step is 0.25 and size is round(1 / 0.25) + 1 = 5, sampling at 0, 0.25,
     * 0.5, 0.75 and 1. This assumes the positions run from 0 to 1.
     */
    public PdfFunction2 toSampledFunction(ColorSpaceType3 space) {
        float[] range = new float[]{0f, 1f};
        int componentCount = componentCount(space);
        int maxValue = maxSampleValue(space);
        float[] domain = defaultDomain(componentCount, maxValue);
        int[] size = new int[1];
        float delta;
        if (getDomain().length == 2) {
            delta = 1f;
            size[0] = 2;
        } else {
            delta = computeStep(deltas(getDomain()));
            size[0] = Math.round(1f / delta) + 1;
        }

        byte[] samples = sampleBytes(space, size[0], maxValue, delta);
        return new PdfSampledFunction(range, domain, size, samples);
    }

    /**
     * Besides the field-by-field clone, the colour and domain arrays are cloned as well, so the
     * copy gets its own arrays.
     */
    public ColorShading copy() {
        ColorShading shading = TypeUtil.cast(cloneObject(), ColorShading.class);
        if (colors != null) {
            shading.setColors(TypeUtil.cast(colors.clone(), PdfRGBColor[].class));
        }

        if (getDomain() != null) {
            shading.setDomain(TypeUtil.cast(getDomain().clone(), float[].class));
        }

        return shading;
    }

    /**
     * Each array item is read as a PdfNumber2, in order.
     */
    public float[] toFloats(PdfArray2 componentArray) {
        float[] values = new float[componentArray.size()];
        int index = 0;
        int i = 0;
        while (i < componentArray.size()) {
            float value = TypeUtil.cast(componentArray.getItem(index), PdfNumber2.class).floatValue();
            values[index] = value;
            i++;
            index = i;
        }

        return values;
    }

    /**
     * One exponential function is built per pair of neighbouring stops, and the builder itself is
     * returned as the stitching function.
     */
    public PdfFunction2 toStitchingFunction(PdfRGBColor[] stops, Float[] boundaries) {
        StitchingFunctionBuilder builder = new StitchingFunctionBuilder();
        // The inner boundaries only, dropping the first and last: {0, 0.3, 1} gives {0.3}.
        // Boundaries needs at least two entries.
        float[] bounds = new float[boundaries.length - 2];
        int i = 1;
        int j = 1;
        while (i < boundaries.length - 1) {
            bounds[j - 1] = boundaries[i];
            i++;
            j = i;
        }

        builder.setBounds(bounds);
        int functionCount = stops.length;
        // Each sub-function is encoded as [0 1], so three stops give two functions and {0, 1, 0,
        // 1}.
        float[] encode = new float[functionCount * 2 - 2];
        i = 0;
        j = 0;
        while (i < encode.length) {
            if (j % 2 == 0) {
                encode[j] = 0f;
            } else {
                encode[j] = 1f;
            }
            i++;
            j = i;
        }

        builder.setEncode(encode);
        int index = 0;
        int i1 = 0;
        // Each function is added to the builder's list by reference.
        while (i1 < functionCount - 1) {
            PdfFunction2 function = toExponentialFunction(stops[index], stops[index + 1]);
            PdfArray2 functions = builder.getFunctions();
            i1++;
            index = i1;
            functions.add(new PdfReference2(function));
        }

        return builder;
    }

    /**
     * A null array is rejected; otherwise the result of cloneArray is stored.
     */
    public void setColors(PdfRGBColor[] colorValues) {
        if (colorValues == null) {
            throw new NullPointerException("");
        }

        colors = TypeUtil.cast(cloneArray(ArrayBase2.asVector(colorValues)), PdfRGBColor[].class);
    }

    public PdfRGBColor[] getColors() {
        return colors;
    }

    /**
     * Returns the same array reference as getColors.
     */
    public PdfRGBColor[] getBlendColors() {
        return getColors();
    }

    /** Sets the positions (0 to 1) of the colours along the blend. */
    public void setPositions(float[] positions) {
        setDomain(positions);
    }

    public ColorShading deepCopy() {
        return copy();
    }

    /**
     * The class implements Cloneable, so the checked exception is only rewrapped, as an
     * IllegalStateException.
     */
    public Object cloneObject() {
        try {
            return clone();
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * C0 and C1 come from the RGB components of the two end colours; no exponent is set here.
     */
    public PdfFunction2 toExponentialFunction(PdfRGBColor start, PdfRGBColor end) {
        PdfExponentialFunction function = new PdfExponentialFunction();
        function.setC0(toFloats(start.getRgbComponents()));
        function.setC1(toFloats(end.getRgbComponents()));
        return function;
    }
}
