package com.spire.pdf.packages;

import java.security.SecureRandom;

/**
 * The source of the signature's per-message value k in the self-test of
 * {@link ParameterChecker}: instead of random bytes it gives the test's fixed value, right-aligned
 * in the bytes asked for (zeros before it, its low bytes where fewer are asked for), so that the
 * signature made can be checked against the expected one.
 */
public class CounterRandom extends SecureRandom {
    public final ParameterChecker source;

    public CounterRandom(ParameterChecker checker) {
        super();
        this.source = checker;
    }

    @Override
    public void nextBytes(byte[] bytes) {
        byte[] data = ByteCodec4.encodeStringToBytes(TiffMetadataBase.decodeString(""));
        int count = Math.min(data.length, bytes.length);
        java.util.Arrays.fill(bytes, 0, bytes.length - count, (byte) 0);
        System.arraycopy(data, data.length - count, bytes, bytes.length - count, count);
    }
}
