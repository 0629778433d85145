/*
 * Lets a TypePredicate act as an OperationBase2: apply returns what the predicate's matches gives
 * for the same value.
 */
package com.spire.pdf.packages;

public class PredicateAdapter3 extends OperationBase2 {
    public final TypePredicate predicate;

    public PredicateAdapter3(final TypePredicate predicate) {
        super();
        this.predicate = predicate;
    }

    @Override
    public boolean apply(final Object value) {
        return predicate.matches(value);
    }
}
