package com.spire.pdf.packages;

import java.math.BigInteger;

/**
 * Makes a Diffie-Hellman key pair for a key agreement: a random private exponent within the
 * domain's limits and the public value g^x mod p. The pair holds the public key first.
 */
public class DhKeyPairGenerator2 {
    private DhKeyGenerationParameters param;

    public void initialize(DhKeyGenerationParameters param) {
        this.param = param;
    }

    public NodePair2 generateKeyPair() {
        DhKeyHelper helper = DhKeyHelper.INSTANCE;
        Key2 dhParams = param.getParameters();

        BigInteger x = helper.generateRandomValue(dhParams, param.getRandom());
        BigInteger y = helper.computePublicValue(dhParams, x);

        return new NodePair2(new BigIntegerKey(y, dhParams), new DhKeyStructure(x, dhParams));
    }
}
