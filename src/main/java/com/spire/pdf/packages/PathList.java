package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * The values of the path-kind properties a subtype block sorts its tokens into: like the shape
 * list, each value is read from its tokens as one typed value.
 */
public class PathList
        extends ShapeList
{
    public PathList(TypedValueNode segment)
    {
        super(segment);
    }
    public PathList(Token3 node, IGenericList<Token3> elements)
    {
        super(node, elements);
    }
    public PathList(Token3 node, Token3[] elements)
    {
        super(node, elements);
    }

    @Override
    public SegmentContainer<TypedValueNode> createEmpty()
    {
        return new PathList((TypedValueNode) null);
    }

    public static PathList createEmpty4()
    {
        return new PathList(TypedValueNode.createDefault());
    }
}
