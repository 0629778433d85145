/*
 * JUnit TestCase for ArrayEncoder built from ProductFormParameters.defaultSet. One method checks
 * that encoding and then decoding with the same parameters gives back an equal encoder. The other
 * checks that the encoder and its derived form give the same result on a random BitPolynomial.
 */
package com.spire.pdf.packages;

import java.security.SecureRandom;

import junit.framework.TestCase;

public class ParameterSetTest extends TestCase {

    public void verifyRoundTrip() throws Exception {
        ArrayEncoder encoder = ArrayEncoder.generate(keySize, blockLength,
                padSize, modulus, modulus - 1, new SecureRandom());
        assertEquals(encoder, ArrayEncoder.decode(
                encoder.encode(), keySize, blockLength, padSize, modulus, modulus - 1));
    }

    public void verifyAgreement() {
        ArrayEncoder encoder = ArrayEncoder.generate(keySize, blockLength,
                padSize, modulus, modulus - 1, new SecureRandom());
        BitPolynomial intArray =
                Util.randomIntArray(keySize, windowSize);
        assertEquals(encoder.apply(intArray),
                encoder.getDerived().apply(intArray));
    }

    public void setUp() {
        // setUp must run before either method, because both read only these copied fields.
        params = ProductFormParameters.defaultSet;
        keySize = params.keySize;
        blockLength = params.blockLength;
        padSize = params.padSize;
        modulus = params.modulus;
        windowSize = params.windowSize;
    }
    private ProductFormParameters params;
    private int keySize;
    private int windowSize;
    private int blockLength;
    private int modulus;
    private int padSize;
}
