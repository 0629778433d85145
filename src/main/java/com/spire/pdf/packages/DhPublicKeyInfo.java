package com.spire.pdf.packages;

import java.math.BigInteger;
import java.security.PublicKey;

/**
 * A Diffie-Hellman public key: its public value and the group it belongs to.
 */
public interface DhPublicKeyInfo extends PublicKey {

    BigInteger getY();

    GroupParameterSpec getDomain();

    default GroupParameterSpec getParameters() {
        return getDomain();
    }
}
