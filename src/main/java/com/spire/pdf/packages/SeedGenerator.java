package com.spire.pdf.packages;

/**
 * The configuration block of a Skein hash: the schema identifier "SHA3", version 1, the output
 * length in bits (little-endian), and no tree hashing; 32 bytes in all. Processed as the
 * configuration entry, it sets the chaining state up for that output length.
 */
public class SeedGenerator {
    private final long outputBits;

    public SeedGenerator(long outputBits) {
        this.outputBits = outputBits;
    }

    public byte[] generate() {
        byte[] block = new byte[32];
        block[0] = 'S';
        block[1] = 'H';
        block[2] = 'A';
        block[3] = '3';
        block[4] = 1;
        block[5] = 0;
        for (int i = 0; i < 8; i++) {
            block[8 + i] = (byte) (outputBits >>> (8 * i));
        }
        return block;
    }
}
