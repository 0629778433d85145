package com.spire.pdf.packages;

/**
 * The settings a password-based MAC is built with: the identifier of its digest algorithm and
 * the number of iterations its key is derived with. The MAC source reads them to name its
 * algorithm and parameters.
 */
public class MacCalculatorBuilder {
    private final ObjectIdentifier2 algorithm;
    private final int iterationCount;

    public MacCalculatorBuilder(ObjectIdentifier2 algorithm, int iterationCount) {
        this.algorithm = algorithm;
        this.iterationCount = iterationCount;
    }

    public static ObjectIdentifier2 getAlgorithm(MacCalculatorBuilder builder) {
        return builder.algorithm;
    }

    public static int getIterationCount(MacCalculatorBuilder builder) {
        return builder.iterationCount;
    }
}
