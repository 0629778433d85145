package com.spire.pdf.packages;

/**
 * The algorithm family whose service classes the security registrar names after this class's
 * name (each service a nested class of the family, under a hidden suffix).
 */
public final class AlgorithmProvider {
    private AlgorithmProvider() {
    }
}
