package com.spire.pdf.packages;

public class PredicateAdapter3 extends OperationBase2 {
    public final ValueFilter predicate;

    public PredicateAdapter3(final ValueFilter predicate) {
        super();
        this.predicate = predicate;
    }

    @Override
    public boolean apply(final Object value) {
        return ValueFilter.matches(value);
    }
}
