package com.spire.pdf.packages;

/**
 * An elliptic-curve key that carries its domain parameters. Keys give the parameters under one
 * of the names below; each name hands on to the next, round to the first, so a call under any
 * name reaches the one that the key gives. A key gives at least one.
 */
public interface DomainKey {

    default DomainParameterSpec getParameters() {
        return getDomainParameters();
    }

    default DomainParameterSpec getDomainParameters() {
        return getDomainSpec();
    }

    default DomainParameterSpec getDomainSpec() {
        return getSpec();
    }

    default DomainParameterSpec getSpec() {
        return getDomainParamsOrNull();
    }

    default DomainParameterSpec getDomainParamsOrNull() {
        return getParameters();
    }
}
