package com.spire.pdf.packages;

/**
 * A finite field built as an extension of a smaller one (as GF(2^m) over GF(2)): its
 * elements are polynomials over the subfield, taken modulo the defining polynomial.
 */
public interface BinaryField extends FieldType {

    /** The defining (minimal) polynomial of the extension. */
    ExtensionField getField();

    /** The field extended. */
    FieldType getElement();
}
