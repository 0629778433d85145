package com.spire.pdf.packages;

/**
 * Skein-MAC (the Skein specification, section 2.6): Skein with a state of 256, 512 or 1024 bits
 * keyed with the MAC key, which is chained in before the configuration block; the output is the
 * MAC, of the size asked for.
 */
public class SizeSpec implements MacAlgorithm {
    private final int stateBits;
    private final int macBits;
    private Size22 skein;

    public SizeSpec(int stateBits, int macBits) {
        this.stateBits = stateBits;
        this.macBits = macBits;
    }

    @Override
    public String getAlgorithmName() {
        return "Skein-MAC-" + stateBits + "-" + macBits;
    }

    @Override
    public void init(CipherParameters2 params) {
        if (!(params instanceof KeyParameter)) {
            throw new IllegalArgumentException("Skein-MAC needs a key parameter");
        }
        skein = new Size22(stateBits, macBits, ((KeyParameter) params).getKey());
    }

    @Override
    public int getMacSize() {
        return macBits / 8;
    }

    @Override
    public void update(byte input) {
        keyed().update(input);
    }

    @Override
    public void update(byte[] input, int offset, int length) {
        keyed().update(input, offset, length);
    }

    @Override
    public int doFinal(byte[] output, int outputOffset) {
        return keyed().doFinal(output, outputOffset);
    }

    @Override
    public void reset() {
        if (skein != null) {
            skein.reset();
        }
    }

    private Size22 keyed() {
        if (skein == null) {
            throw new IllegalStateException("Skein-MAC is not initialised with a key");
        }
        return skein;
    }
}
