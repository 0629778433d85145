/*
 * A list of ShapeValue items tagged ListKind.SHAPE, built from one shape or from a source token
 * and its segments. createEmpty gives an empty list and createDefault a list holding the default
 * shape.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

public class ShapeSequence extends ListBase<ShapeValue>
{
    private ShapeSequence()
    {
    }

    public ShapeSequence(ShapeValue shape)
    {
        super(ListKind.SHAPE, shape);
    }

    public ShapeSequence( Token3 source, IGenericList<Token3> segments)
    {
        super(ListKind.SHAPE, source, segments);
    }

    public static ShapeSequence createDefault()
    {
        return new ShapeSequence(ShapeValue.createDefault());
    }

    @Override
    public SegmentContainer createEmpty()
    {
        return new ShapeSequence();
    }
}
