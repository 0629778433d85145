/*
 * Holds a pair of asymmetric keys in the order given. The CipherParameters2 constructor casts both
 * arguments, so a non-null argument of any other type fails with ClassCastException at
 * construction.
 */
package com.spire.pdf.packages;

public class NodePair2 {
    private AsymmetricKey first;
    private AsymmetricKey second;

    public NodePair2(CipherParameters2 publicParameter,
                     CipherParameters2 privateParameter) {
        this.first = (AsymmetricKey) publicParameter;
        this.second = (AsymmetricKey) privateParameter;
    }

    public NodePair2(AsymmetricKey forEncryption,
                     AsymmetricKey forDecryption) {
        this.first = forEncryption;
        this.second = forDecryption;
    }

    public AsymmetricKey getFirst() {
        return first;
    }

    public AsymmetricKey getSecond() {
        return second;
    }

}
