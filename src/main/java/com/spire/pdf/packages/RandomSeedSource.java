/*
 * Entropy source sized in bits. getEntropy rounds the size up to whole bytes, so 100 bits request
 * 13 bytes from the factory's random generator.
 */
package com.spire.pdf.packages;

public class RandomSeedSource implements EntropyProvider {
    public final int sizeBits;
    public final SeedEntropyProvider factory;

    public RandomSeedSource(SeedEntropyProvider factory, int sizeBits) {
        this.factory = factory;
        this.sizeBits = sizeBits;
    }

    @Override
    public int entropySize() {
        return sizeBits;
    }

    @Override
    public byte[] getEntropy() {
        return SeedEntropyProvider.getRandom(factory).generateSeed((sizeBits + 7) / 8);
    }

    @Override
    public boolean isPredictionResistant() {
        return SeedEntropyProvider.isPredictionResistant(factory);
    }
}
