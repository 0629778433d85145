package com.spire.pdf.packages;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.Arrays;
import java.util.Random;

import org.junit.Test;

/**
 * The 8 KiB blocks in which a ByteCache keeps what the image streams read and write: the stream
 * an image reader reads (StreamBuffer3, as ImageEncoder.read opens one over a BMP or GIF file) and
 * the one an image writer writes (CachedOutputStream), read and written across the blocks' joins.
 * The bytes themselves are the oracle.
 */
public class ByteCacheTest {

    private static final int BLOCK = 8192;

    private static byte[] randomBytes(int length) {
        byte[] data = new byte[length];
        new Random(length).nextBytes(data);
        return data;
    }

    @Test
    public void readsSpanningTheJoinsGiveEachByteOnceAndAgainAfterASeekBack() throws Exception {
        byte[] data = randomBytes(2 * BLOCK + 1);
        StreamBuffer3 in = new StreamBuffer3(new ByteArrayInputStream(data));
        ByteArrayOutputStream read = new ByteArrayOutputStream();
        byte[] chunk = new byte[BLOCK - 1];
        int n;
        while ((n = in.read(chunk, 0, chunk.length)) > 0) {
            read.write(chunk, 0, n);
        }
        assertArrayEquals(data, read.toByteArray());

        in.setPosition(BLOCK - 1);
        byte[] join = new byte[3];
        in.readFully(join);
        assertArrayEquals(Arrays.copyOfRange(data, BLOCK - 1, BLOCK + 2), join);
        in.setPosition(2 * BLOCK);
        assertEquals(data[2 * BLOCK] & 0xFF, in.readRawByte());
        assertEquals(-1, in.readRawByte());
    }

    @Test
    public void writesFlushedAtAndAcrossTheJoinsReachTheTargetOnceAndInOrder() throws Exception {
        byte[] data = randomBytes(2 * BLOCK + 5);
        ByteArrayOutputStream target = new ByteArrayOutputStream();
        CachedOutputStream out = new CachedOutputStream(target);
        out.write(data, 0, BLOCK);
        out.seek(BLOCK);
        assertEquals(BLOCK, target.size());

        out.write(data, BLOCK, BLOCK + 4);
        out.seek(BLOCK + 3);
        assertEquals(BLOCK + 3, target.size());
        // back over the second join, past what is flushed, to write a byte over
        out.setPosition(2 * BLOCK - 1);
        out.write(data[2 * BLOCK - 1]);
        out.setPosition(2 * BLOCK + 4);
        out.write(data[2 * BLOCK + 4]);
        out.closeStream();
        assertArrayEquals(data, target.toByteArray());
    }
}
