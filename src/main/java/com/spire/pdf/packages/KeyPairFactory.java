/*
 * Builds a key pair from the P, G and L parameters that setKey stored beforehand. If setKey was
 * never called, generateKeyPair throws NullPointerException.
 */
package com.spire.pdf.packages;

import java.math.BigInteger;

public class KeyPairFactory
    implements AsymmetricCipherKeyPairGenerator
{
	private DhKeyPairGenerator key;

    public void setKey(
        RandomParams2 param)
    {
        // At runtime the argument must be a DhKeyPairGenerator; any other RandomParams2 throws
        // ClassCastException.
        this.key = (DhKeyPairGenerator)param;
    }

    public NodePair2 generateKeyPair()
    {
        DhKeyHelper helper = DhKeyHelper.INSTANCE;

        DhParameters2 dhParams = key.getParameters();

        // Only P, G and L are carried over, and the third slot is passed null.
        Key2 params = new Key2(dhParams.getP(), dhParams.getG(), null, dhParams.getL());

        BigInteger privValue = helper.generateRandomValue(params, key.getRandom());
        BigInteger pubValue = helper.computePublicValue(params, privValue);

        return new NodePair2(new PrivateKeyParams(pubValue, dhParams),
            new PublicKeyParams(privValue, dhParams));
    }
}
