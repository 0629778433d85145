package com.spire.pdf.packages;

public class PredicateFilter extends OperationBase2 {
    public final PredicateHelper delegate;

    public PredicateFilter(PredicateHelper delegate) {
        this.delegate = delegate;
    }

    @Override
    public boolean apply(Object index) {
        return PredicateHelper.test(index);
    }
}
