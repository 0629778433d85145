package com.spire.pdf.packages;

/**
 * Expands seed material into as many bytes as asked for, through a digest:
 * the same seed gives the same bytes, so both ends of a cipher that masks its
 * data with them derive the same mask.
 */
public class SeedExpander {
    private final BlockCipher digest;
    private final byte[] seed;
    private final byte[] state;
    private long counter = 1;

    public SeedExpander(BlockCipher digest) {
        this.digest = digest;
        this.seed = new byte[digest.getDigestSize()];
        this.state = new byte[digest.getDigestSize()];
    }

    /** Mixes the material into the seed. */
    public void init(byte[] material) {
        digest.update(material, 0, material.length);
        digest.update(seed, 0, seed.length);
        digest.doFinal(seed, 0);
    }

    /** Fills the array with the next bytes of the expansion. */
    public void process(byte[] out) {
        int done = 0;
        while (done < out.length) {
            digest.update(state, 0, state.length);
            digest.update(seed, 0, seed.length);
            for (int i = 0; i < 8; i++) {
                digest.update((byte) (counter >>> (8 * i)));
            }
            counter++;
            digest.doFinal(state, 0);
            int n = Math.min(state.length, out.length - done);
            System.arraycopy(state, 0, out, done, n);
            done += n;
        }
    }
}
