/*
 * Declares mappings of BitPolynomial and Field2 values, one of them taking a part index, plus a
 * getter for a point.
 */
package com.spire.pdf.packages;

public interface Mapper {
    public BitPolynomial mapPoint(BitPolynomial instance);

    public Field2 mapValue(Field2 parameter);

    public BitPolynomial mapWithIndex(BitPolynomial instance, int partIndex);

	public BitPolynomial getPoint();
}
