package com.spire.pdf.packages;

import java.security.SecureRandom;

/**
 * The source of the seed of the domain parameters in the DSA self-test of {@link SrpHandshake}:
 * instead of random bytes it gives the test's fixed seed, right-aligned in the bytes asked for
 * (zeros before it, its low bytes where fewer are asked for), so that the parameters generated
 * can be checked against the expected ones.
 */
public class SecretRandomSource extends SecureRandom {
    public final SrpHandshake source;

    public SecretRandomSource(SrpHandshake srpEngine) {
        super();
        this.source = srpEngine;
    }

    @Override
    public void nextBytes(byte[] bytes) {
        byte[] data = ByteCodec4.encodeStringToBytes(DnStringUtil.unmask(""));
        int count = Math.min(data.length, bytes.length);
        java.util.Arrays.fill(bytes, 0, bytes.length - count, (byte) 0);
        System.arraycopy(data, data.length - count, bytes, bytes.length - count, count);
    }
}
