package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * The values of the text-kind properties a subtype block sorts its tokens into: like the shape
 * list, each value is read from its tokens as one typed value.
 */
public class TextList
        extends ShapeList
{
    public TextList(TypedValueNode segment)
    {
        super(segment);
    }
    public TextList(Token3 node, IGenericList<Token3> elements)
    {
        super(node, elements);
    }
    public TextList(Token3 node, Token3[] elements)
    {
        super(node, elements);
    }

    @Override
    public SegmentContainer<TypedValueNode> createEmpty()
    {
        return new TextList((TypedValueNode) null);
    }

    public static TextList createEmpty4()
    {
        return new TextList(TypedValueNode.createDefault());
    }
}
