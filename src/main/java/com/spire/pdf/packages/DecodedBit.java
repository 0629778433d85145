package com.spire.pdf.packages;

/**
 * An integer read by an arithmetic or Huffman integer decoder, with whether it is a value at
 * all: a decoder that meets the out-of-band code returns one that is not valid.
 */
public class DecodedBit {
    private final int value;
    private final boolean valid;

    public DecodedBit(int value, boolean valid) {
        this.value = value;
        this.valid = valid;
    }

    public int intValue() {
        return this.value;
    }

    /** False for the out-of-band result, which ends a run of values. */
    public boolean isValid() {
        return this.valid;
    }
}
