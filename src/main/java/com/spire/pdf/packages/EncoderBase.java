package com.spire.pdf.packages;

/**
 * The entropy coder of a JPEG compression: each scan is one or two passes; a pass starts, takes
 * the blocks of one MCU at a time, and finishes. A statistics pass only counts symbols, so that
 * the tables can be built before the pass that writes.
 */
public abstract class EncoderBase {
    /**
     * The largest bit length of a coefficient's magnitude: DCT coefficients of 8-bit samples need
     * at most 10 bits, and DC differences one more.
     */
    protected static final int maxCoefficientBits = 10;

    /** The compression this coder writes for: its scan parameters, its tables and its output. */
    public EncoderContext context;

    /** Starts a pass; gatherStatistics makes it a pass that only counts symbols. */
    public abstract void startPass(boolean gatherStatistics);

    /**
     * Codes the blocks of one MCU.
     *
     * @return false where the output suspended before the MCU was written
     */
    public abstract boolean encodeBlock(Block3[][] blocks);

    /** The coefficient controller's name for {@link #encodeBlock}. */
    public boolean encodeUnit(Block3[][] blocks) {
        return encodeBlock(blocks);
    }

    /** Finishes a pass: builds the tables after a statistics pass, flushes the bits after another. */
    public abstract void finishPass();
}
