package com.spire.pdf.packages;

/** Finds the algorithm identifier that an algorithm name stands for. */
public interface AlgorithmFinder {

    /** The identifier for {@code name}, with its default parameters. */
    AlgorithmIdentifier2 getAlgorithm(String name);
}
