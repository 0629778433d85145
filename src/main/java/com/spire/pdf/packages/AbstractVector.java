package com.spire.pdf.packages;

/** A vector of a fixed length over a finite field. */
public abstract class AbstractVector {

    /** The number of entries. */
    protected int length;

    public int getLength() {
        return length;
    }

    public abstract boolean isZero();

    /** The sum of this vector and {@code addend}, which must be of the same kind and length. */
    public abstract AbstractVector add(AbstractVector addend);

    public abstract byte[] toBytes();

    /** This vector with its entries reordered by {@code permutation}. */
    public abstract AbstractVector permute(Permutation permutation);

    @Override
    public abstract boolean equals(Object obj);

    @Override
    public abstract int hashCode();

    @Override
    public abstract String toString();
}
