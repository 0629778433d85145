/*
 * Adapts a TypePredicate to OperationBase2: apply returns the predicate's matches result for the
 * object.
 */
package com.spire.pdf.packages;

public class ValidatorAdapter extends OperationBase2 {
    public final TypePredicate inner;

    public ValidatorAdapter(TypePredicate validator) {
        this.inner = validator;
    }

    @Override
    public boolean apply(Object obj) {
        return inner.matches(obj);
    }
}
