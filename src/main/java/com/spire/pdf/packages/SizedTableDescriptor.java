package com.spire.pdf.packages;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * SHA-3 (FIPS 202) of a given output length in bits (224, 256, 384 or 512), computed by the
 * platform; its block length, what HMAC pads its key to, is the sponge's rate: 1600 bits less
 * twice the output length.
 */
public class SizedTableDescriptor implements BlockCipher {
    private final int bitLength;
    private final MessageDigest digest;

    public SizedTableDescriptor(int bitLength) {
        this.bitLength = bitLength;
        try {
            this.digest = MessageDigest.getInstance("SHA3-" + bitLength);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalArgumentException("no SHA-3 of " + bitLength + " bits", e);
        }
    }

    @Override
    public String getAlgorithmName() {
        return "SHA3-" + bitLength;
    }

    @Override
    public int getDigestSize() {
        return bitLength / 8;
    }

    @Override
    public int getByteLength() {
        return (1600 - 2 * bitLength) / 8;
    }

    @Override
    public void update(byte input) {
        digest.update(input);
    }

    @Override
    public void update(byte[] input, int offset, int length) {
        digest.update(input, offset, length);
    }

    @Override
    public int doFinal(byte[] output, int offset) {
        byte[] result = digest.digest();
        System.arraycopy(result, 0, output, offset, result.length);
        return result.length;
    }

    @Override
    public void reset() {
        digest.reset();
    }
}
