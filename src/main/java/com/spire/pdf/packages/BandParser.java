package com.spire.pdf.packages;

/**
 * The dequantizer of a JPEG 2000 decoder (ISO/IEC 15444-1, Annex E): it turns the quantization
 * indices of each code-block, as the stage before it gives them, into the subband coefficients the
 * inverse wavelet transform reads. Reversible (unquantized) coefficients are the indices
 * themselves; irreversible ones are the indices times the subband's step size, whose exponent and
 * mantissa the QCD/QCC marker segments give relative to the subband's nominal dynamic range (the
 * component's bit depth plus the subband's log2 gain: 0 for LL, 1 for HL and LH, 2 for HH). The
 * geometry of the image comes from the stage before, forwarded as ResolutionParser forwards it.
 */
public class BandParser extends ResolutionParser {
    private final TileSource source;
    private final int[] bitDepths;
    private final GraphicsState7 specs;
    private IntBitmap indices;

    public BandParser(ResolutionParser source, int[] bitDepths, GraphicsState7 specs) {
        super(source, specs);
        this.source = source;
        this.bitDepths = bitDepths;
        this.specs = specs;
    }

    /** The coefficients of the code-block: integers where the block asked for is one of integers, else floats. */
    @Override
    public Block fetchBlock(int component, int row, int column, SubbandNode band, Block block) {
        boolean floats = block != null ? block instanceof FloatMatrix2 : band.getSample().getTypeCode() != 3;
        int tile = this.source.getCurrentLevel();
        TileHeaderParser.StepSizes sizes = (TileHeaderParser.StepSizes) this.specs.strokeBrush.getValue(tile, component);
        boolean reversible = sizes == null || sizes.style == TileHeaderParser.QUANT_NONE;
        double step = reversible ? 1.0 : stepSize(sizes, tile, component, band) / (1 << this.source.sizeOf(component));
        if (!floats) {
            IntBitmap out = (IntBitmap) this.source.fetchBlock(component, row, column, band,
                    block instanceof IntBitmap ? block : null);
            if (!reversible) {
                int[] data = out.getData();
                for (int y = 0; y < out.height; y++) {
                    int k = out.offset + y * out.stride;
                    for (int x = 0; x < out.width; x++, k++) {
                        data[k] = (int) Math.round(data[k] * step);
                    }
                }
            }
            return out;
        }
        this.indices = (IntBitmap) this.source.fetchBlock(component, row, column, band, this.indices);
        FloatMatrix2 out = block instanceof FloatMatrix2 ? (FloatMatrix2) block : new FloatMatrix2();
        out.x = this.indices.x;
        out.y = this.indices.y;
        out.width = this.indices.width;
        out.height = this.indices.height;
        out.offset = 0;
        out.stride = this.indices.width;
        out.dirty = false;
        float[] values = out.getData();
        if (values == null || values.length < out.width * out.height) {
            values = new float[out.width * out.height];
            out.setData(values);
        }
        int[] data = this.indices.getData();
        for (int y = 0; y < out.height; y++) {
            int k = this.indices.offset + y * this.indices.stride;
            int j = y * out.width;
            for (int x = 0; x < out.width; x++, k++, j++) {
                values[j] = (float) (data[k] * step);
            }
        }
        return out;
    }

    /**
     * The step size of the subband (E.1.1.1, equation E-3): its relative step size, (1 + mantissa /
     * 2^11) / 2^exponent, times 2 to the nominal dynamic range of the subband.
     */
    private double stepSize(TileHeaderParser.StepSizes sizes, int tile, int component, SubbandNode band) {
        int orientation = band.level == 0 ? 0 : band.position;
        int gain = orientation == 0 ? 0 : orientation == 3 ? 2 : 1;
        int levels = ((Integer) this.specs.primaryTransform.getValue(tile, component)).intValue();
        double relative = sizes.getStep(band.level, orientation, band.depth, levels);
        return relative * Math.pow(2, this.bitDepths[component] + gain);
    }

    /** The component's nominal bit depth. */
    @Override
    public int getOffset(int component) {
        return this.bitDepths[component];
    }

    /** Dequantized coefficients carry no fractional bits: they are plain integers or floats. */
    @Override
    public int sizeOf(int component) {
        return 0;
    }
}
