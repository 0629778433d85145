package com.spire.pdf.packages;

import static org.junit.Assert.assertArrayEquals;

import java.security.MessageDigest;
import org.junit.Test;

/** SHA-1 (FIPS 180-4) as a PDF signature digests the signed bytes, checked with the JDK's. */
public class Sha1HashTest {

    @Test
    public void digestsAsTheJdkDoes() throws Exception {
        // one instance for all, as the signature hashes twice; lengths around the padding's edges
        Sha1Hash hash = new Sha1Hash();
        for (int length : new int[]{0, 3, 55, 56, 64, 1000}) {
            byte[] data = new byte[length];
            for (int i = 0; i < length; i++) {
                data[i] = (byte) (i * 31 + 7);
            }
            assertArrayEquals("length " + length, MessageDigest.getInstance("SHA-1").digest(data),
                    hash.computeHash(data));
        }
    }
}
