package com.spire.pdf.packages;

import java.math.BigInteger;
import java.security.PrivateKey;

/**
 * A Diffie-Hellman private key: its private value and the group it belongs to.
 */
public interface DhPrivateKeyInfo extends PrivateKey {

    BigInteger getX();

    GroupParameterSpec getGroupParameters();

    GroupParameterSpec getDhParams();

    GroupParameterSpec getParameters();

    default GroupParameterSpec getDomainParams() {
        return getParameters();
    }

    /** The public value that goes with this private one: g to the power x, mod p. */
    default BigInteger getY() {
        GroupParameterSpec group = getParameters();
        return group.getGenerator().modPow(getX(), group.getPrime());
    }
}
