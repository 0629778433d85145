package com.spire.pdf.packages;

import static org.junit.Assert.assertEquals;

import java.security.Key;
import java.security.SecureRandom;
import java.security.spec.AlgorithmParameterSpec;

import org.junit.Test;

/**
 * The block-at-a-time cipher base: input is buffered up to the plain-text limit, and the whole
 * block is encrypted into a cipher text of the fixed size.
 */
public class BufferingCipherTest {

    /** Encrypts up to 4 bytes into 8: the plain bytes, then their count and zeros. */
    private static BufferingCipher padTo8() {
        return new BufferingCipher() {
            @Override public int getKeySize(Key key) { return 64; }
            @Override public void initEngine(Key k, AlgorithmParameterSpec p, SecureRandom r) { maxSize = 4; fixedSize = 8; }
            @Override public void initCipher(Key k, AlgorithmParameterSpec p) { maxSize = 4; fixedSize = 8; }
            @Override public byte[] encryptBlock(byte[] input) {
                byte[] out = new byte[8];
                System.arraycopy(input, 0, out, 0, input.length);
                out[4] = (byte) input.length;
                return out;
            }
            @Override public byte[] decryptBlock(byte[] input) { return new byte[input[4]]; }
            @Override public String getAlgorithmName() { return "pad8"; }
        };
    }

    @Test
    public void anOutputSizedByGetOutputSizeTakesTheCipherText() throws Exception {
        BufferingCipher cipher = padTo8();
        cipher.initEncrypt(null, null, null);
        byte[] plain = {1, 2, 3};
        byte[] out = new byte[cipher.getOutputSize(plain.length)];

        assertEquals(8, cipher.doFinalInto(plain, 0, plain.length, out, 0));
        assertEquals(3, out[4]);
    }
}
