package com.spire.pdf.packages;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.security.SecureRandom;

/**
 * Helpers of the lattice cipher code: reading an exact number of bytes, and
 * drawing random ternary vectors.
 */
public final class CryptoUtils {

    private CryptoUtils() {
    }

    /** Reads exactly count bytes; fails when the stream ends first. */
    public static byte[] readFully(InputStream stream, int count) throws IOException {
        byte[] data = new byte[count];
        int done = 0;
        while (done < count) {
            int n = stream.read(data, done, count - done);
            if (n < 0) {
                throw new EOFException();
            }
            done += n;
        }
        return data;
    }

    /**
     * A vector of n coefficients of which numOnes are 1 and numMinusOnes are
     * -1, at random places, and the rest 0.
     */
    public static int[] randomTernaryVector(int n, int numOnes, int numMinusOnes, SecureRandom random) {
        if (numOnes + numMinusOnes > n) {
            throw new IllegalArgumentException();
        }
        int[] coeffs = new int[n];
        int placed = 0;
        while (placed < numOnes) {
            int i = random.nextInt(n);
            if (coeffs[i] == 0) {
                coeffs[i] = 1;
                placed++;
            }
        }
        placed = 0;
        while (placed < numMinusOnes) {
            int i = random.nextInt(n);
            if (coeffs[i] == 0) {
                coeffs[i] = -1;
                placed++;
            }
        }
        return coeffs;
    }
}
