/*
 * Generates an ElGamal pair through the superclass, then rebuilds the public key from copy() of
 * its key value and the same parameters. The private key is returned unchanged.
 */
package com.spire.pdf.packages;

public class PairCloner extends ElGamalKeyPairGenerator {
    @Override
    public NodePair2 generateKeyPair() {
        NodePair2 elgPair = super.generateKeyPair();
        KeyFactoryInput elgPub = (KeyFactoryInput) elgPair.getFirst();
        DsaPrivateKey2 elgPriv = (DsaPrivateKey2) elgPair.getSecond();

        KeyFactoryInput elgPub2 = new KeyFactoryInput(elgPub.getKeyValue().copy(), elgPub.getParameters());

        return new NodePair2(elgPub2, elgPriv);
    }
}
