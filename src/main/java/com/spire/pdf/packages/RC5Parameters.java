package com.spire.pdf.packages;

/** The key of an RC5 cipher and the number of rounds it runs (RFC 2040). */
public class RC5Parameters implements CipherParameters2 {
    private final byte[] key;
    private final int rounds;

    public RC5Parameters(byte[] key, int rounds) {
        if (key.length > 255) {
            throw new IllegalArgumentException("RC5 key length can be no greater than 255");
        }
        this.key = key.clone();
        this.rounds = rounds;
    }

    public int getRounds() {
        return rounds;
    }
}
