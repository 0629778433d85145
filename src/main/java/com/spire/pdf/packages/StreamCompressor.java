/*
 * Feeds an object's encoded bytes through a block processor and returns its fixed-size result.
 */
package com.spire.pdf.packages;

import java.io.IOException;

public class StreamCompressor {

    public static byte[] deflate(AlgorithmPair2 input) {
        BlockCipher compressor = new ChronologyRules();
        // The output buffer is sized before any input is fed, so its length does not depend on the
        // input length. An IOException while encoding yields an empty array instead.
        int size = compressor.getOutputSize();
        byte[] output = new byte[size];
        byte[] blockInput;
        try {
            blockInput = input.getEncoded("");
        } catch (IOException e) {
            return new byte[0];
        }
        compressor.update(blockInput, 0, blockInput.length);
        compressor.doFinal(output,
                0);
        return output;
    }
}
