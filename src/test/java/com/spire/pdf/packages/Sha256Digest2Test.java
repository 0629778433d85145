package com.spire.pdf.packages;

import static org.junit.Assert.assertArrayEquals;

import java.security.MessageDigest;
import org.junit.Test;

/** SHA-256 (FIPS 180-4) as the library's digest computes it, checked with the JDK's. */
public class Sha256Digest2Test {

    @Test
    public void digestsAsTheJdkDoes() throws Exception {
        Sha256Digest2 digest = new Sha256Digest2();
        for (int length : new int[]{0, 3, 55, 56, 64, 1000}) {
            byte[] data = new byte[length];
            for (int i = 0; i < length; i++) {
                data[i] = (byte) (i * 31 + 7);
            }
            // fed in two pieces; doFinal leaves the digest ready for the next message
            digest.update(data, 0, length / 3);
            digest.update(data, length / 3, length - length / 3);
            byte[] out = new byte[digest.getDigestLength()];
            digest.doFinal(out, 0);
            assertArrayEquals("length " + length, MessageDigest.getInstance("SHA-256").digest(data), out);
        }
    }
}
