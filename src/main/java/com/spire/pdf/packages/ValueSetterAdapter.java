package com.spire.pdf.packages;

/**
 * A setter which forwards to a {@link ValueHolder6 ValueHolder}.
 *
 */
public class ValueSetterAdapter
    extends BaseSetter
{
    /**
     * The target {@link ValueHolder6} this adapter will forward to.
     */
    public final ValueHolder6 target;

    /**
     * Constructs a new adapter targeting a given value holder.
     *
     * @param target the target of this adapter.
     */
    public ValueSetterAdapter(ValueHolder6 target)
    {
        this.target = target;
    }

    @Override
    public void setValue(Object value)
    {
        ValueHolder6.assign(this.target, value);
    }
}
