package com.spire.pdf.packages;

/**
 * A block of pixels that a {@link PixelBlockSource} decodes at a position: the source's caller
 * checks that it was read in the mode it expects.
 */
public interface PixelBlock {
    /** The mode the block was read in. */
    BooleanOption getOption();
}
