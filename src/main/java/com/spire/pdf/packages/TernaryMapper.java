package com.spire.pdf.packages;

/**
 * A ternary polynomial (NTRU) kept as the indices of its 1s and -1s, which multiplies other
 * polynomials; the products are those a Mapper gives under its names.
 */
public interface TernaryMapper extends Mapper {

    /** The product with the polynomial, its indices taken modulo the size. */
    BitPolynomial add(BitPolynomial p);

    /** The product with the polynomial of big coefficients. */
    Field2 multiply(Field2 f);

    /** The product with the polynomial, reduced by the modulus. */
    BitPolynomial addRotated(BitPolynomial p, int modulus);

    /** The polynomial with all its coefficients. */
    BitPolynomial toPolynomial();

    int[] getNegativeIndices();

    int[] getPositiveIndices();

    /** The number of coefficients. */
    int size();

    /** Clears the coefficients. */
    void clear();

    @Override
    default BitPolynomial mapPoint(BitPolynomial instance) {
        return add(instance);
    }

    @Override
    default Field2 mapValue(Field2 parameter) {
        return multiply(parameter);
    }

    @Override
    default BitPolynomial mapWithIndex(BitPolynomial instance, int partIndex) {
        return addRotated(instance, partIndex);
    }

    @Override
    default BitPolynomial getPoint() {
        return toPolynomial();
    }
}
