package com.spire.pdf.packages;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.Random;
import java.util.zip.CRC32;
import org.junit.Test;

/**
 * CRC-32 (ISO 3309, the zip and PNG checksum) fed in blocks, byte by byte, as runs of one byte,
 * from a stream and joined from two parts' checksums, against java.util.zip.CRC32; and its
 * most-significant-bit-first form that bzip2 blocks carry (ChecksumTracker), by the catalogue's
 * check value of "123456789" (CRC-32/BZIP2: 0xFC891918).
 */
public class Crc32Test {

    private static int jdk(byte[] data, int offset, int length) {
        CRC32 crc = new CRC32();
        crc.update(data, offset, length);
        return (int) crc.getValue();
    }

    @Test
    public void checksumsMatchTheZipChecksumHoweverTheBytesCome() {
        byte[] data = new byte[10000];
        new Random(5).nextBytes(data);

        Crc32 blocks = new Crc32();
        blocks.update(data, 0, 4000);
        blocks.update(data, 4000, 6000);
        assertEquals(jdk(data, 0, data.length), blocks.getValue());

        Crc32 single = new Crc32();
        for (int i = 0; i < 100; i++) {
            single.updateByte(data[i]);
        }
        assertEquals(jdk(data, 0, 100), single.getValue());

        Crc32 runs = new Crc32();
        runs.updateRepeated((byte) 0x5A, 300);
        byte[] run = new byte[300];
        Arrays.fill(run, (byte) 0x5A);
        assertEquals(jdk(run, 0, run.length), runs.getValue());

        // data longer than the stream buffer, read through
        assertEquals(jdk(data, 0, data.length), new Crc32().computeChecksum(new ByteArrayStream(data)));

        Crc32 first = new Crc32();
        first.update(data, 0, 1234);
        Crc32 second = new Crc32();
        second.update(data, 1234, data.length - 1234);
        first.combine(second.getValue(), data.length - 1234);
        assertEquals(jdk(data, 0, data.length), first.getValue());

        first.reset();
        assertEquals(0, first.getValue());
    }

    @Test
    public void bzip2BlocksUseTheUnreflectedForm() {
        ChecksumTracker crc = new ChecksumTracker();
        for (byte b : "123456789".getBytes()) {
            crc.update(b);
        }
        assertEquals(0xFC891918, crc.getValue());
    }
}
