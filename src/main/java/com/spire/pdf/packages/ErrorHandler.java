package com.spire.pdf.packages;

import java.io.IOException;
import java.math.BigInteger;
import java.util.Arrays;

/**
 * The plain signature encoding: the two numbers as unsigned big-endian integers of one length
 * (the longer one's), the first then the second, where {@link SignatureCodec2} writes a DER
 * sequence. It takes the same options argument as that encoding.
 */
public class ErrorHandler implements SignatureEncoding {

    public ErrorHandler(EncodingOptions options) {
    }

    /** The number's bytes without the sign byte that a set top bit adds. */
    private static byte[] unsigned(BigInteger value) {
        byte[] bytes = value.toByteArray();
        return bytes.length > 1 && bytes[0] == 0 ? Arrays.copyOfRange(bytes, 1, bytes.length) : bytes;
    }

    @Override
    public byte[] encodeSignature(BigInteger r, BigInteger s) throws IOException {
        byte[] first = unsigned(r);
        byte[] second = unsigned(s);
        int half = Math.max(first.length, second.length);
        byte[] result = new byte[2 * half];
        System.arraycopy(first, 0, result, half - first.length, first.length);
        System.arraycopy(second, 0, result, result.length - second.length, second.length);
        return result;
    }

    @Override
    public BigInteger[] decodeSignature(byte[] data) throws IOException {
        if (data.length == 0 || data.length % 2 != 0) {
            throw new IOException("a plain signature has two halves of one length: " + data.length + " bytes");
        }
        int half = data.length / 2;
        return new BigInteger[] {
            new BigInteger(1, Arrays.copyOfRange(data, 0, half)),
            new BigInteger(1, Arrays.copyOfRange(data, half, data.length)) };
    }
}
