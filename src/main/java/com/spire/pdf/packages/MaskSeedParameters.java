package com.spire.pdf.packages;

/**
 * The seed a mask generation function expands into its mask: the generator hashes the seed with
 * a running counter until it has as many bytes as asked for. A key derivation function may also
 * take shared information, hashed after the counter.
 */
public class MaskSeedParameters implements DerivationParameters {

    private final byte[] seed;
    private final byte[] info;

    public MaskSeedParameters(byte[] seed) {
        this(seed, null);
    }

    public MaskSeedParameters(byte[] seed, byte[] info) {
        this.seed = ArrayUtils.copyOf(seed);
        this.info = info == null ? null : ArrayUtils.copyOf(info);
    }

    /** The shared information a key derivation hashes after the counter, or null. */
    public byte[] getInfo() {
        return info;
    }

    public byte[] getSeed() {
        return seed;
    }
}
