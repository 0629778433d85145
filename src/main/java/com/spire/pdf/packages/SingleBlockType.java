package com.spire.pdf.packages;

/**
 * The block type of a JPEG component sampled at the full rate of the MCU: its samples are
 * coded as they are, with no subsampling.
 */
public class SingleBlockType extends BlockType {

    @Override
    public short[][] forwardTransform(short[][] samples) {
        return samples;
    }
}
