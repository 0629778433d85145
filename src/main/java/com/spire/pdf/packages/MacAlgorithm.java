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
}
