package com.spire.pdf.packages;

import java.math.BigInteger;
import java.security.spec.KeySpec;

/**
 * The specification of a GOST R 34.10 private key: the private value and the three domain
 * parameters p, q and a that it belongs to.
 */
public class DsaPrivateKeySpec implements KeySpec {
    private final BigInteger value;
    private final BigInteger first;
    private final BigInteger second;
    private final BigInteger third;

    public DsaPrivateKeySpec(BigInteger value, BigInteger first, BigInteger second, BigInteger third) {
        this.value = value;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /** The private value. */
    public BigInteger getY() {
        return this.value;
    }

    /** The prime p. */
    public BigInteger getFirstValue() {
        return this.first;
    }

    /** The prime q. */
    public BigInteger getSecondValue() {
        return this.second;
    }

    /** The generator a. */
    public BigInteger getThirdValue() {
        return this.third;
    }
}
