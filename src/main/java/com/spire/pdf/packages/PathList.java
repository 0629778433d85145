package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * The values of the path-kind properties a subtype block sorts its tokens into: like the shape
 * list, each value is read from its tokens as one typed value.
 */
public class PathList
        extends SegmentContainer<TypedValueNode>
{
    private PathList()
    {
    }
    public PathList(TypedValueNode segment)
    {
        super(ListKind.LIST, segment);
    }
    public PathList(Token3 node, IGenericList<Token3> elements)
    {
        super(ListKind.LIST, node, elements);
    }
    public PathList(Token3 node, Token3[] elements)
    {
        super(ListKind.LIST, node, elements);
    }

    @Override
    public SegmentContainer<TypedValueNode> createEmpty()
    {
        return new PathList();
    }

    public static PathList createEmpty4()
    {
        return new PathList(TypedValueNode.createDefault());
    }
    @Override
    public TypedValueNode buildContent(IGenericList<Token3> elements)
    {
        SequenceValidator visitor = new SequenceValidator(getToken(), elements);
        return new TypedValueNode(visitor.getFirst());
    }
}
