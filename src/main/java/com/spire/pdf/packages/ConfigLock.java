package com.spire.pdf.packages;

/**
 * The provider's settings that keys read when they carry no parameters of their
 * own: the default elliptic-curve domain (the implicitly given CA parameters).
 */
public interface ConfigLock {

    /** The default elliptic-curve domain parameters, or none when none is set. */
    DomainParameterSpec getDefaultParameters();

    default DomainParameterSpec getDomainParams() {
        return getDefaultParameters();
    }

    default DomainParameterSpec getDefaultParams() {
        return getDefaultParameters();
    }

    default DomainParameterSpec getDefaultDomain() {
        return getDefaultParameters();
    }

    default DomainParameterSpec getImplicitParameters() {
        return getDefaultParameters();
    }

    default DomainParameterSpec getImplicitParams() {
        return getDefaultParameters();
    }
}
