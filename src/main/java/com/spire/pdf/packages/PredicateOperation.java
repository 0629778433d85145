/*
 * Adapts a PredicateHelper to OperationBase2: apply returns the helper's test of the same
 * argument.
 */
package com.spire.pdf.packages;

public class PredicateOperation extends OperationBase2 {
    public final PredicateHelper delegate;

    public PredicateOperation(PredicateHelper delegate) {
        this.delegate = delegate;
    }

    @Override
    public boolean apply(Object index) {
        return this.delegate.test(index);
    }
}
