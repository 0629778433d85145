package com.spire.pdf.packages;

import java.io.IOException;
import java.math.BigInteger;

/**
 * Encodes the two numbers of a signature into bytes and decodes them back.
 */
public interface SignatureEncoding {
    byte[] encodeSignature(BigInteger r, BigInteger s) throws IOException;

    BigInteger[] decodeSignature(byte[] data) throws IOException;
}
