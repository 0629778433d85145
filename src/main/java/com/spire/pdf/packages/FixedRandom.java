package com.spire.pdf.packages;

import java.security.SecureRandom;

/**
 * The source of the seed that the domain parameters are generated from in the self-test of
 * {@link ParameterChecker}: instead of random bytes it gives the test's fixed seed, from its
 * start (zeros after it where more bytes are asked for), so that the parameters generated can be
 * checked against the expected ones.
 */
public class FixedRandom extends SecureRandom {
    public final ParameterChecker source;

    public FixedRandom(ParameterChecker checker) {
        super();
        this.source = checker;
    }

    @Override
    public void nextBytes(byte[] bytes) {
        byte[] data = ByteCodec4.encodeStringToBytes(TableWriter.decodeString(""));
        int count = Math.min(data.length, bytes.length);
        System.arraycopy(data, 0, bytes, 0, count);
        java.util.Arrays.fill(bytes, count, bytes.length, (byte) 0);
    }
}
