package com.spire.pdf.packages;

/** The CRC-32 of a bzip2 block, fed one byte at a time (most significant bit first). */
public class ChecksumTracker extends Crc32 {

    public ChecksumTracker() {
        super(true);
    }

    public void update(int value) {
        updateByte((byte) value);
    }
}
