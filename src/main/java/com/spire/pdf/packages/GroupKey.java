package com.spire.pdf.packages;

/**
 * A key of the discrete-logarithm group that DSA works in: the private or public half of a DSA
 * key pair, over its domain parameters (p, q, g).
 */
public abstract class GroupKey extends AsymmetricKey {

    protected GroupKey(boolean isPrivate) {
        super(isPrivate);
    }

    public abstract BigIntTriple getParameters();
}
