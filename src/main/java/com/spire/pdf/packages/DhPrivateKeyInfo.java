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
}
