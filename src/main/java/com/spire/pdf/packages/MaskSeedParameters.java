package com.spire.pdf.packages;

/**
 * The seed a mask generation function expands into its mask: the generator hashes the seed with
 * a running counter until it has as many bytes as asked for.
 */
public class MaskSeedParameters implements DerivationParameters {

    private final byte[] seed;

    public MaskSeedParameters(byte[] seed) {
        this.seed = ArrayUtils.copyOf(seed);
    }

    public byte[] getSeed() {
        return seed;
    }
}
