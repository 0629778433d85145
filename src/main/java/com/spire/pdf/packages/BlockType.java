package com.spire.pdf.packages;

/**
 * The block type of a JPEG component: how the samples of one component are brought to the
 * rate at which it is coded within the MCU.
 */
public abstract class BlockType {

    /** Returns the component's samples as they are coded at this block type's rate. */
    public abstract short[][] forwardTransform(short[][] samples);
}
