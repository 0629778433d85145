package com.spire.pdf.packages;

/**
 * A condition on a value, as a {@link PredicateOperation} hands it on.
 */
public interface PredicateHelper {

    boolean test(Object value);
}
