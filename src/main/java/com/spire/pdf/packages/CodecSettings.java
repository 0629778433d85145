package com.spire.pdf.packages;

/**
 * The settings of a JPEG decompression: the colour space of the output, the scaling of the image,
 * whether the image is read in buffered-image mode or as raw downsampled data, the inverse DCT
 * method, the upsampling and block smoothing, the colour quantization (dithering, one or two
 * passes, number of colours) and the trace level of the error handler. A codec copies them into
 * its decompressor before it starts (see {@link StreamCodec2}).
 *
 * <p>The directory type a TIFF field description is given (see {@link CodecBase}) is carried
 * under this name too; those descriptions only hold it.</p>
 */
public class CodecSettings {

    /** The inverse DCT methods; {@link #getValue()} gives the decompressor's code. */
    public enum DctMethod {
        /** Slow but accurate integer algorithm. */
        IntegerSlow(0),
        /** Faster, less accurate integer algorithm. */
        IntegerFast(1),
        /** Floating-point algorithm. */
        Float(2);

        private final int value;

        DctMethod(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

    }

    /** The dithering of quantized colours; {@link #getValue()} gives the decompressor's code. */
    public enum Dither {
        /** No dithering. */
        None(0),
        /** Ordered dither. */
        Ordered(1),
        /** Floyd-Steinberg error diffusion. */
        FloydSteinberg(2);

        private final int value;

        Dither(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

    }

    /** The code of the directory type, when this describes a TIFF directory type. */
    public final int value;

    /** The name of the directory type, when this describes a TIFF directory type. */
    public final String name;

    private StreamReader2 outputKind = StreamReader2.Unknown;
    private int scaleNumerator = 1;
    private int scaleDenominator = 1;
    private boolean buffered;
    private boolean rawOutput;
    private DctMethod transformMethod = DctMethod.IntegerSlow;
    private Dither ditherMode = Dither.FloydSteinberg;
    private boolean fancyUpsampling = true;
    private boolean blockSmoothing = true;
    private boolean quantizeColors;
    private boolean twoPassQuantize = true;
    private int colorCount = 256;
    private boolean onePassQuantizerEnabled;
    private boolean externalQuantizerEnabled;
    private boolean twoPassQuantizerEnabled;
    private int limit;

    /** Creates the default settings. */
    public CodecSettings() {
        this(0);
    }

    /** Creates default settings carrying the given directory type code. */
    public CodecSettings(int value) {
        this(value, null);
    }

    /** Creates default settings carrying the given directory type code and name. */
    public CodecSettings(int value, String name) {
        this.value = value;
        this.name = name;
    }

    /** The colour space of the output; {@link StreamReader2#Unknown} keeps the decoder's choice. */
    public StreamReader2 getOutputKind() {
        return outputKind;
    }

    /** The numerator of the fraction the image is scaled by. */
    public int getScaleNumerator() {
        return scaleNumerator;
    }

    /** The denominator of the fraction the image is scaled by. */
    public int getScaleDenominator() {
        return scaleDenominator;
    }

    /** Whether the image is decompressed in buffered-image mode (progressive passes one by one). */
    public boolean getBuffered() {
        return buffered;
    }

    /** Whether raw downsampled data is returned instead of colour-converted rows. */
    public boolean getRawOutput() {
        return rawOutput;
    }

    /** The inverse DCT method. */
    public DctMethod getTransformMethod() {
        return transformMethod;
    }

    /** The dithering used when the colours are quantized. */
    public Dither getDitherMode() {
        return ditherMode;
    }

    /** Whether chroma is upsampled smoothly rather than by replication. */
    public boolean getFancyUpsampling() {
        return fancyUpsampling;
    }

    /** Whether the early passes of a progressive image are block-smoothed. */
    public boolean getBlockSmoothing() {
        return blockSmoothing;
    }

    /** Whether the output is quantized to a colour map. */
    public boolean getQuantizeColors() {
        return quantizeColors;
    }

    /** Whether the colour map is chosen in two passes over the image. */
    public boolean getTwoPassQuantize() {
        return twoPassQuantize;
    }

    /** The number of colours of the colour map the output is quantized to. */
    public int getColorCount() {
        return colorCount;
    }

    /** Whether the one-pass quantizer is prepared (in buffered-image mode). */
    public boolean getOnePassQuantizerEnabled() {
        return onePassQuantizerEnabled;
    }

    /** Whether a colour map given by the caller may be used (in buffered-image mode). */
    public boolean getExternalQuantizerEnabled() {
        return externalQuantizerEnabled;
    }

    /** Whether the two-pass quantizer is prepared (in buffered-image mode). */
    public boolean getTwoPassQuantizerEnabled() {
        return twoPassQuantizerEnabled;
    }

    /** The trace level of the decompressor's error handler: messages above it are not emitted. */
    public int getLimit() {
        return limit;
    }

}
