package com.spire.pdf.packages;

/**
 * Base of the JPEG upsamplers: each takes the decoded component rows of a row group, brings every
 * component up to the full sampling of the image and hands the rows on to colour conversion.
 * An upsampler that blends with the rows above and below asks for context rows.
 */
public abstract class BaseRowFilter {
    /** Whether the upsampler needs the row groups above and below the current one. */
    protected boolean needsContextRows;

    /** Whether the main buffer must keep the row groups above and below for this upsampler. */
    public boolean hasPredictor() {
        return needsContextRows;
    }

    /** Prepares for an output pass. */
    public abstract void reset();

    public void startPass() {
        reset();
    }

    /**
     * Upsamples the component rows of the current row group and writes the colour-converted rows
     * to the output, advancing the row group counter once the group is used up and the output row
     * counter by the rows written (at most up to the given limit).
     */
    public abstract void decode(BlockSource[] sources, int[] rowGroupCounter, int rowGroupsAvailable,
                                byte[][] outputRows, int[] outputRowCounter, int outputRowLimit);
}
