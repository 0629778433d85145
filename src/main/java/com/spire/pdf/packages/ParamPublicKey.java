package com.spire.pdf.packages;

import java.math.BigInteger;
import java.security.PublicKey;

/**
 * The public key of a discrete-logarithm scheme (DSA, Diffie-Hellman) as a provider hands it
 * in: its public value y and the domain parameters (p, q, g) it was made under.
 */
public interface ParamPublicKey extends PublicKey {

    /** The domain parameters of a discrete-logarithm key. */
    interface DomainParams {
        /** p, q and g, in that order. */
        TripleValue getValues();
    }

    DomainParams getParams();

    BigInteger getPublicValue();
}
