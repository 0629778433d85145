package com.spire.pdf.packages;

import java.math.BigInteger;

/**
 * An RSA key: the modulus and the exponent of the public or of the private half of a key pair.
 */
public class BigIntObject extends AsymmetricKey implements CipherParameters2 {
    private final BigInteger modulus;
    private final BigInteger exponent;

    public BigIntObject(boolean isPrivate, BigInteger modulus, BigInteger exponent) {
        super(isPrivate);
        this.modulus = modulus;
        this.exponent = exponent;
    }

    public BigInteger getModulus() {
        return modulus;
    }

    public BigInteger getExponent() {
        return exponent;
    }

    /** The key's own value, its exponent. */
    public BigInteger getValue() {
        return exponent;
    }

    public BigInteger getPublicExponent() {
        return isPrivate() ? null : exponent;
    }

    public BigInteger getPrivateExponent() {
        return isPrivate() ? exponent : null;
    }

    /** A usable RSA key has an odd modulus above one and an exponent between one and the modulus. */
    public boolean isValid() {
        return modulus != null && exponent != null
                && modulus.signum() > 0 && modulus.testBit(0) && !modulus.equals(BigInteger.ONE)
                && exponent.signum() > 0 && exponent.compareTo(modulus) < 0;
    }
}
