package com.spire.pdf.packages;

/**
 * A test of a value: whether it is of the type, or has the form, that the filter or adapter
 * holding the test lets through.
 */
public interface TypePredicate {

    boolean matches(Object value);
}
