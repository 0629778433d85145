package com.spire.pdf.packages;

import java.math.BigInteger;
import java.security.PrivateKey;

/**
 * The private key of a discrete-logarithm scheme (DSA, Diffie-Hellman) as a provider hands it
 * in: its private value x and the domain parameters (p, q, g) it was made under.
 */
public interface ParamPrivateKey extends PrivateKey {

    ParamPublicKey.DomainParams getParams();

    BigInteger getPrivateValue();
}
