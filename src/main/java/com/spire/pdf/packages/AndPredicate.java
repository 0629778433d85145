package com.spire.pdf.packages;

public class AndPredicate<TEntity> implements ValueProvider<TEntity> {
    public AndPredicate(ValueProvider left, ValueProvider right) {
        _left = left;
        _right = right;
    }

    private ValueProvider<TEntity> _left;
    private ValueProvider<TEntity> _right;

    @Override
    public boolean test(TEntity entity) {
        return _left.test(entity) && _right.test(entity);
    }
}
