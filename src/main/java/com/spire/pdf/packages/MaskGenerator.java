package com.spire.pdf.packages;

/**
 * The MGF1 mask generation function: the mask is Hash(seed || C) for the four-byte big-endian
 * counter C = 0, 1, 2, ..., joined and cut to length. {@link #generate(byte[])} fills a whole mask
 * from counter 0; {@link #nextBytes(int)} goes on with the counter after the last block it hashed
 * (bytes left over from that block are not handed out).
 */
public class MaskGenerator {
    private final BlockCipher blockDigest;

    private final Digest3 digest;

    private byte[] seed;

    private int counter;

    public MaskGenerator(BlockCipher digest) {
        this.blockDigest = digest;
        this.digest = null;
    }

    public MaskGenerator(byte[] seed, Digest3 digest) {
        this.blockDigest = null;
        this.digest = digest;
        this.seed = seed.clone();
    }

    public void init(byte[] seed) {
        this.seed = seed.clone();
        this.counter = 0;
    }

    public void generate(byte[] mask) {
        this.counter = 0;
        fill(mask, 0, mask.length);
    }

    public byte[] nextBytes(int length) {
        byte[] bytes = new byte[length];
        fill(bytes, 0, length);
        return bytes;
    }

    private void fill(byte[] out, int offset, int length) {
        byte[] block = new byte[this.seed.length + 4];
        System.arraycopy(this.seed, 0, block, 0, this.seed.length);
        byte[] hash = new byte[digestSize()];
        int done = 0;
        while (done < length) {
            int c = this.counter++;
            block[this.seed.length] = (byte) (c >>> 24);
            block[this.seed.length + 1] = (byte) (c >>> 16);
            block[this.seed.length + 2] = (byte) (c >>> 8);
            block[this.seed.length + 3] = (byte) c;
            hash(block, hash);
            int n = Math.min(hash.length, length - done);
            System.arraycopy(hash, 0, out, offset + done, n);
            done += n;
        }
    }

    private int digestSize() {
        return this.digest != null ? this.digest.getDigestSize() : this.blockDigest.getDigestSize();
    }

    private void hash(byte[] input, byte[] output) {
        if (this.digest != null) {
            this.digest.update(input, 0, input.length);
            this.digest.doFinal(output, 0);
        } else {
            this.blockDigest.update(input, 0, input.length);
            this.blockDigest.doFinal(output, 0);
        }
    }
}
