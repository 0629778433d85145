/*
 * Base for expression values that report result type 0 and return numberValue() as their raw
 * value.
 */
package com.spire.pdf.packages;

public abstract class AbstractValueBase extends BaseValue
{
    public AbstractValueBase(ExpressionNode node)
    {
        super(node);
    }

    @Override
    public int getResultType()
    {
        return 0;
    }

    @Override
    public Object rawValue()
    {
         return numberValue();
    }
}
