package com.spire.pdf.packages;

import java.math.BigInteger;
import java.security.SecureRandom;

/**
 * Generates GOST R 34.10-94 key pairs: the private value x taken at random with 0 < x < q, the
 * public value y = a^x mod p. The public key comes first in the pair, the private one second.
 */
public class KeyPairGen {
    private KeyContext parameters;
    private SecureRandom random;

    public void init(KeyGenParams params) {
        this.parameters = (KeyContext) params.getParameters();
        this.random = params.getRandom();
    }

    public void initialize(KeyGenParams params) {
        init(params);
    }

    public NodePair2 generate() {
        BigInteger p = parameters.getFirstValue();
        BigInteger q = parameters.getSecondValue();
        BigInteger a = parameters.getThirdValue();
        BigInteger x;
        do {
            x = new BigInteger(256, random);
        } while (x.signum() < 1 || x.compareTo(q) >= 0);
        BigInteger y = a.modPow(x, p);
        return new NodePair2(new RsaKeyParameter(y, parameters), new PublicValueParams(x, new ParamSet(p, q, a)));
    }

    public NodePair2 generateKeyPair() {
        return generate();
    }
}
