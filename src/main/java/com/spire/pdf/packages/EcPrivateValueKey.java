package com.spire.pdf.packages;

import java.math.BigInteger;
import java.security.PrivateKey;

/**
 * An elliptic-curve private key of this library: its private value d with the domain
 * parameters it belongs to, and the point encoding (compressed or not) its public point is
 * written with. Keys give d under one of the two names; each hands on to the other.
 */
public interface EcPrivateValueKey extends PrivateKey, DomainKey {

    default BigInteger getPrivateValue() {
        return getSecret();
    }

    default BigInteger getSecret() {
        return getPrivateValue();
    }

    /** The domain parameters, or null where the key takes the provider's default. */
    default DomainParameterSpec getDomainParams() {
        return getDomainParameters();
    }

    /** Sets the point encoding: "UNCOMPRESSED" for the full point, else compressed. */
    void setPointFormat(String format);
}
