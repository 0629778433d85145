package com.spire.ms.System.Security.Cryptography;

import java.security.SecureRandom;

/**
 * A cryptographically strong random source, backed by the platform's SecureRandom.
 * Also holds the way back to a hidden string, which stays hidden: that method hands back
 * the text it is given, as it is.
 */
public class RandomNumberGenerator {

    private final SecureRandom random = new SecureRandom();

    protected RandomNumberGenerator() {
    }

    public static RandomNumberGenerator create() {
        return new RandomNumberGenerator();
    }

    /** The same as create(), under the name OaepPadding calls. */
    public static RandomNumberGenerator xY() {
        return create();
    }

    public static String eQ(String value) {
        return value;
    }

    /** Fills the array with random bytes. */
    public void getBytes(byte[] data) {
        random.nextBytes(data);
    }

    /** The same as getBytes, under the name RsaPkcs1Util calls for an OAEP seed. */
    public void mvG(byte[] data) {
        getBytes(data);
    }

    /** Fills the array with random bytes none of which is zero, as PKCS #1 v1.5 padding needs. */
    public void bUG(byte[] data) {
        random.nextBytes(data);
        for (int i = 0; i < data.length; i++) {
            while (data[i] == 0) {
                byte[] one = new byte[1];
                random.nextBytes(one);
                data[i] = one[0];
            }
        }
    }
}
