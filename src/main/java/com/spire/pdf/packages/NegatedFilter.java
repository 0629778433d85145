package com.spire.pdf.packages;

public class NegatedFilter extends TaskStateFilter
{

    public final Painter delegate;
    public final boolean negated;

    public NegatedFilter(Painter painter, boolean flag)
    {
        super();
        delegate = painter;
        negated = flag;
    }

    @Override
    public boolean accept(Object taskstate)
    {
        return Painter.matches(delegate, taskstate, negated);
    }
}
