package com.spire.pdf.packages;

// A message authentication code: set up with a key, fed bytes, and finished into its output.
public interface MacAlgorithm {

    String getAlgorithmName();

    void init(CipherParameters2 params);

    int getMacSize();

    void update(byte input);

    void update(byte[] input, int offset, int length);

    int doFinal(byte[] output, int outputOffset);

    void reset();

    // Other names its callers use for the same operations.

    default String getName() {
        return getAlgorithmName();
    }

    default int getOutputSize() {
        return getMacSize();
    }

    default void updateByte(byte input) {
        update(input);
    }
}
