package com.spire.pdf.packages;

/**
 * The scalar quantizer of a JPEG 2000 encoder (ISO/IEC 15444-1, Annex E): a dead-zone quantizer
 * whose step size for each subband is derived from the settings' quantization type (reversible,
 * derived or expounded), base step size and guard bits. It gives the wavelet transform's
 * code-blocks as ints in sign-magnitude form, the sign in the top bit and the magnitude bits
 * just below it.
 */
public class DefaultFilterConfig extends FilterConfig {
    private static final double LOG2 = Math.log(2.0);

    private final GridPatternSpec quantizationTypes;
    private final RunLengthCodec baseSteps;
    private final SpanPatternParser guardBits;

    /** The largest magnitude bits of each component's subbands that have been given out. */
    private final int[] maxMagBits;

    /** The tile whose subband trees are asked for. */
    private int tile;

    /** The block the source's float samples are read into. */
    private FloatArrayValue sourceBlock = new FloatArrayValue();

    public DefaultFilterConfig(IndexedStore source, PdfFilterSet settings) {
        super(source);
        this.quantizationTypes = settings.lzwCodec;
        this.baseSteps = settings.runLengthCodec;
        this.guardBits = settings.huffmanCodec;
        this.maxMagBits = new int[settings.height];
    }

    /** Whether the tile-component's step sizes are derived from the LL band's (scalar derived). */
    @Override
    public boolean isCellVisible(int tile, int component) {
        return quantizationTypes.isColumnSpan(tile, component);
    }

    /** The number of guard bits of the tile-component. */
    @Override
    public int computeSpan(int tile, int component) {
        return ((Integer) guardBits.valueAt(tile, component)).intValue();
    }

    /** Whether the tile-component is quantized reversibly (no quantization). */
    @Override
    public boolean isMerged(int tile, int component) {
        return quantizationTypes.isRowSpan(tile, component);
    }

    /** The largest magnitude bits of the component's subbands. */
    @Override
    public int measureRow(int component) {
        return maxMagBits[component];
    }

    @Override
    public AnalysisSubband getStyledCell(int tile, int component) {
        this.tile = tile;
        return super.getStyledCell(tile, component);
    }

    /** Works out the step size, magnitude bits and distortion weight of each band of the tree. */
    @Override
    public void applyStyle(AnalysisSubband band, int component) {
        if (band.stepWMSE > 0f) {
            return;
        }
        if (band.placeholder) {
            applyStyle((AnalysisSubband) band.childNW(), component);
            applyStyle((AnalysisSubband) band.childNE(), component);
            applyStyle((AnalysisSubband) band.childSW(), component);
            applyStyle((AnalysisSubband) band.childSE(), component);
            band.stepWMSE = 1f;
            return;
        }
        int guard = computeSpan(tile, component);
        int gain = band.branchIndex;
        float step;
        if (isMerged(tile, component)) {
            // reversible: epsilon_b = R_b, so M_b = G + R_b - 1 (E-2, E-4)
            step = (float) Math.pow(2.0, -(band.nominalRangeBits + gain));
            band.step = step;
            band.magbits = guard + band.nominalRangeBits + gain - 1;
        } else {
            float baseStep = ((Float) baseSteps.valueAt(tile, component)).floatValue();
            if (isCellVisible(tile, component)) {
                step = baseStep / (1 << band.depth);
            } else {
                step = baseStep / (band.l2Norm * (1 << gain));
            }
            int exponent = toExponentMantissa(step) >> 11;
            band.step = fromExponentMantissa(toExponentMantissa(step));
            band.magbits = guard + exponent - 1;
        }
        float weight = band.step * (1 << gain) * band.l2Norm;
        band.stepWMSE = weight * weight;
        if (band.magbits > maxMagBits[component]) {
            maxMagBits[component] = band.magbits;
        }
    }

    /** The next code-block of the component, quantized. */
    @Override
    public PdfNameToken adjustStart(int component, PdfNameToken block) {
        return quantize(component, block, false);
    }

    /** The next code-block of the component, quantized; its array may be one the quantizer keeps. */
    @Override
    public PdfNameToken adjustEnd(int component, PdfNameToken block) {
        return quantize(component, block, true);
    }

    private PdfNameToken quantize(int component, PdfNameToken block, boolean internal) {
        IntArrayHolder out = block instanceof IntArrayHolder ? (IntArrayHolder) block : new IntArrayHolder();
        if (isMerged(tile, component)) {
            out = (IntArrayHolder) (internal ? source.getEntry(component, out) : source.setEntry(component, out));
            if (out == null) {
                return null;
            }
            AnalysisSubband band = out.band;
            out.magbits = computeSpan(tile, component) + band.nominalRangeBits + band.branchIndex - 1;
            int shift = 31 - out.magbits;
            out.convertFactor = 1 << shift;
            int[] data = out.getValues();
            for (int j = 0; j < out.height; j++) {
                int k = out.offset + j * out.stride;
                for (int i = 0; i < out.width; i++, k++) {
                    int value = data[k] << shift;
                    data[k] = value < 0 ? (1 << 31) | -value : value;
                }
            }
            return out;
        }
        FloatArrayValue in = (FloatArrayValue) source.getEntry(component, sourceBlock);
        if (in == null) {
            return null;
        }
        sourceBlock = in;
        AnalysisSubband band = in.band;
        if (band.stepWMSE <= 0f) {
            applyStyle(band, component);
        }
        out.x = in.x;
        out.y = in.y;
        out.width = in.width;
        out.height = in.height;
        out.row = in.row;
        out.column = in.column;
        out.band = band;
        out.offset = 0;
        out.stride = in.width;
        int[] data = out.getValues();
        if (data == null || data.length < in.width * in.height) {
            data = new int[in.width * in.height];
            out.setValues(data);
        }
        out.magbits = band.magbits;
        int shift = 31 - out.magbits;
        float stepSize = (float) ((1L << (band.nominalRangeBits + band.branchIndex)) * band.step);
        float factor = 1f / stepSize;
        out.convertFactor = factor;
        out.stepSize = stepSize;
        float[] samples = in.getValues();
        int k = 0;
        for (int j = 0; j < in.height; j++) {
            int s = in.offset + j * in.stride;
            for (int i = 0; i < in.width; i++, s++, k++) {
                float sample = samples[s];
                int magnitude = (int) (Math.abs(sample) * factor) << shift;
                data[k] = sample < 0f ? (1 << 31) | magnitude : magnitude;
            }
        }
        return out;
    }

    /** The step size as its 5-bit exponent and 11-bit mantissa (E-3): epsilon << 11 | mu. */
    private static int toExponentMantissa(float step) {
        int exponent = (int) Math.ceil(-Math.log(step) / LOG2);
        if (step * Math.pow(2.0, exponent) < 1.0) {
            exponent--;
        }
        int mantissa = (int) Math.round((step * Math.pow(2.0, exponent) - 1.0) * 2048.0);
        if (mantissa >= 2048) {
            mantissa = 0;
            exponent--;
        }
        if (exponent > 31) {
            return (31 << 11) | 0;
        }
        if (exponent < 0) {
            return 2047;
        }
        return (exponent << 11) | mantissa;
    }

    private static float fromExponentMantissa(int value) {
        return (1f + (value & 0x7FF) / 2048f) / (float) Math.pow(2.0, value >> 11);
    }
}
