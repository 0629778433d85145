package com.spire.pdf.packages;

/**
 * The entropy coder of a JPEG compression: it works on the state of the compression that it is
 * made for, starts each pass over a scan (a pass may only gather statistics), codes the blocks of
 * one MCU at a time, and finishes the pass.
 */
public abstract class EncoderBase {
    /** The state of the compression being coded. */
    protected EncoderContext context;

    /** The largest bit count of a quantized coefficient of 8-bit samples (ITU T.81, F.1.2.1). */
    protected final int maxCoefficientBits = 10;

    /** Starts a pass over the scan; a statistics pass gathers symbol counts and writes nothing. */
    public abstract void startPass(boolean gatherStatistics);

    /** Codes the blocks of one MCU; whether they were coded. */
    public abstract boolean encodeBlock(Block3[][] blocks);

    /** Finishes the pass: writes what is pending, or builds the tables from the counts. */
    public abstract void finishPass();
}
