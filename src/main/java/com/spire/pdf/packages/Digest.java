package com.spire.pdf.packages;

/**
 * A digest whose state can be copied out and put back, so that one can go on hashing from the
 * same point along two ways: getNext (or copy) gives a copy of the digest with its state as it
 * is, setNext (or restoreFrom) puts a copied state back. A digest gives each under one of the two
 * names; each hands on to the other, so that a call under either reaches the one it gives.
 */
public interface Digest extends ChainLink {

    @Override
    default Digest getNext() {
        return (Digest) copy();
    }

    default ChainLink copy() {
        return getNext();
    }

    @Override
    default void setNext(ChainLink state) {
        restoreFrom(state);
    }

    default void restoreFrom(ChainLink state) {
        setNext(state);
    }
}
