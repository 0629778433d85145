/*
 * Wraps another entity predicate and reports the opposite of its answer for every value passed to
 * matches.
 */
package com.spire.pdf.packages;

public class NegatedValueProvider<TEntity>
    implements EntityPredicate<TEntity>
{
    private EntityPredicate<TEntity> delegate;

    public NegatedValueProvider(EntityPredicate<TEntity> f)
    {
        delegate = f;
    }

    @Override
    public boolean matches(TEntity value)
    {
        return !delegate.matches(value);
    }
}
