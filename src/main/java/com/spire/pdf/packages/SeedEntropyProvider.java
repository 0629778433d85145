package com.spire.pdf.packages;

import java.security.SecureRandom;

/**
 * Hands out entropy sources that draw their seed bytes from one secure random generator.
 */
public class SeedEntropyProvider {
    private final SecureRandom random;
    private final boolean predictionResistant;

    public SeedEntropyProvider(SecureRandom random, boolean predictionResistant) {
        this.random = random;
        this.predictionResistant = predictionResistant;
    }

    public static SecureRandom getRandom(SeedEntropyProvider provider) {
        return provider.random;
    }

    public static boolean isPredictionResistant(SeedEntropyProvider provider) {
        return provider.predictionResistant;
    }
}
