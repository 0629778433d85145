package com.spire.pdf.packages;

public class NegatedValueProvider<TEntity>
    implements ValueProvider<TEntity>
{
    private ValueProvider<TEntity> delegate;

    public NegatedValueProvider(ValueProvider<TEntity> f)
    {
        delegate = f;
    }

    @Override
    public boolean matches(TEntity value)
    {
        return !delegate.matches(value);
    }
}
