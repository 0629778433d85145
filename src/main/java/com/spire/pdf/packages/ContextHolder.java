package com.spire.pdf.packages;

/**
 * Holds a {@link BitMasks} context together with a mutable position.
 */
public final class ContextHolder {

    public final BitMasks context;
    public int position;

    /**
     * @param context the bit masks context
     */
    public ContextHolder(final BitMasks context) {
        this.context = context;
    }
}
