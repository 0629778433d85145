package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

public class ShapeSequence extends ListBase<Shape>
{
    private ShapeSequence()
    {
    }

    public ShapeSequence(Shape shape)
    {
        super(ListKind.SHAPE, shape);
    }

    public ShapeSequence( Token3 source, IGenericList<Token3> segments)
    {
        super(ListKind.SHAPE, source, segments);
    }

    public static ShapeSequence createDefault()
    {
        return new ShapeSequence(Shape.DEFAULT);
    }

    @Override
    public SegmentContainer createEmpty()
    {
        return new ShapeSequence();
    }
}
