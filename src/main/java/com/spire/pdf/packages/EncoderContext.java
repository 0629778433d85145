package com.spire.pdf.packages;

/**
 * The state of one JPEG compression that its parts share: the scan being coded (its components,
 * spectral range and successive-approximation bits), the MCU layout, the restart interval, the
 * Huffman tables, the entropy coder, the output and the error handler.
 */
public class EncoderContext {
    private final ErrorTracker errors;
    private ComponentInfo[] components = new ComponentInfo[0];

    /** Where the compressed bytes go. */
    public StyleKeys output;
    /** The entropy coder of the scan. */
    public EncoderBase entropyEncoder;

    /** MCUs between restart markers; 0 for none. */
    public int restartInterval;
    /** The first and last coefficient of the scan's spectral band. */
    public int spectralStart;
    public int spectralEnd;
    /** The bit position of the successive-approximation refinement, and of the scan before. */
    public int successiveLow;
    public int successiveHigh;

    /** The components in the scan, and their indices among the image's components. */
    public int componentsInScan;
    public int[] scanComponentIndices = new int[4];
    /** The blocks of one MCU, and for each the index of its component within the scan. */
    public int blocksInMcu;
    public int[] mcuMembership = new int[10];
    /** MCU columns across the image, and MCU rows down it. */
    public int unitsPerRow;
    public int totalStripes;

    /** The DC and AC Huffman tables, four of each. */
    public Rc4State[] dcHuffmanTables = new Rc4State[4];
    public Rc4State[] acHuffmanTables = new Rc4State[4];

    public EncoderContext(ErrorTracker errors) {
        this.errors = errors;
    }

    public ComponentInfo[] getComponents() {
        return this.components;
    }

    /** Records a message of the given level, and hands it to the error handler. */
    public void reportError(int level, int code, String message) {
        this.errors.errorCode = code;
        this.errors.formatArgs = new Object[] { message };
        this.errors.advance(level);
    }

    /** Stops the compression with the error. */
    public void fail(DecodeErrors error) {
        this.errors.errorCode = error.getCode();
        this.errors.formatArgs = new Object[0];
        throw new IllegalStateException(error.getMessage());
    }

    /** Stops the compression with the error and the value it concerns. */
    public void raiseErrorCode(int code, int value) {
        this.errors.errorCode = code;
        this.errors.formatArgs = new Object[] { Integer.valueOf(value) };
        throw new IllegalStateException(DecodeErrors.fromCode(code).getMessage() + " " + value);
    }

    public void raiseError(DecodeErrors error) {
        fail(error);
    }

    public void reportError(DecodeErrors error) {
        fail(error);
    }
}
