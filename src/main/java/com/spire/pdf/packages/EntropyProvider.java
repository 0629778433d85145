package com.spire.pdf.packages;

/** A source of entropy for random generators. */
public interface EntropyProvider {

    /** The number of bits of entropy each call gives. */
    int entropySize();

    byte[] getEntropy();

    boolean isPredictionResistant();
}
