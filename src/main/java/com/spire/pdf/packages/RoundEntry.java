package com.spire.pdf.packages;

/**
 * A parameter that the block cipher's state takes in: the round (parameter type) it is applied
 * at and its bytes. Entries are sorted by round.
 */
public class RoundEntry {
    private final int round;
    private final byte[] keyBytes;

    public RoundEntry(int round, byte[] keyBytes) {
        this.round = round;
        this.keyBytes = keyBytes;
    }

    public int getRound() {
        return round;
    }

    public byte[] getKeyBytes() {
        return keyBytes;
    }
}
