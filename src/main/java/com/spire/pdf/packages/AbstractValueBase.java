package com.spire.pdf.packages;

public abstract class AbstractValueBase extends BaseValue
{
    public AbstractValueBase(ExpressionNode node)
    {
        super(node);
    }

    @Override
    public int getDefaultFlags()
    {
        return 0;
    }

    @Override
    public Object getDefaultValue()
    {
         return getDefaultValue0();
    }
}
