package com.spire.pdf.packages;

import java.io.IOException;

/**
 * The base of the decoders that turn one block of coded bytes into the output block, with the
 * coding's parameters.
 */
public abstract class BlockDecoderBase {
    public abstract void decode(byte[] input, byte[] output, byte[] parameters) throws CodecException, IOException;
}
