package com.spire.pdf.packages;

/**
 * Random bytes made with a digest, as a stream: what is written is seed material, mixed into the
 * seed (seed = H(material || seed)); what is read is drawn from a state that each block renews as
 * H(counter || state || seed). It has no length and no position.
 */
public class HashSeedGenerator extends NullStream {
    private final BlockCipher digest;
    private final byte[] seed;
    private final byte[] state;
    private long counter = 1;
    private int available;

    public HashSeedGenerator(BlockCipher digest) {
        this.digest = digest;
        this.seed = new byte[digest.getDigestSize()];
        this.state = new byte[digest.getDigestSize()];
    }

    private void mix(long value) {
        for (int i = 0; i < 8; i++) {
            this.digest.update(new byte[]{(byte) (value >>> (i * 8))}, 0, 1);
        }
    }

    @Override
    public synchronized void write(byte[] b, int offset, int size) {
        this.digest.update(b, offset, size);
        this.digest.update(this.seed, 0, this.seed.length);
        this.digest.doFinal(this.seed, 0);
        this.available = 0;
    }

    @Override
    public synchronized int read(byte[] b, int offset, int size) {
        for (int i = 0; i < size; i++) {
            if (this.available == 0) {
                mix(this.counter++);
                this.digest.update(this.state, 0, this.state.length);
                this.digest.update(this.seed, 0, this.seed.length);
                this.digest.doFinal(this.state, 0);
                this.available = this.state.length;
            }
            b[offset + i] = this.state[this.state.length - this.available--];
        }
        return size;
    }
}
