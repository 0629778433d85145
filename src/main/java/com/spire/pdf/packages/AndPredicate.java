/*
 * Combines two predicates so that an entity passes only when both accept it; the right predicate
 * runs only after the left one returns true.
 */
package com.spire.pdf.packages;

public class AndPredicate<TEntity> implements EntityPredicate<TEntity> {
    public AndPredicate(EntityPredicate left, EntityPredicate right) {
        _left = left;
        _right = right;
    }

    private EntityPredicate<TEntity> _left;
    private EntityPredicate<TEntity> _right;

    @Override
    public boolean test(TEntity entity) {
        return _left.test(entity) && _right.test(entity);
    }
}
