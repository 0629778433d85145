/*
 * A SegmentContainer of kind LIST whose content is a TypedValueNode. buildContent checks the
 * element tokens with a SequenceValidator built from this list's token, then wraps the validator's
 * first result.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

public class ShapeList
        extends SegmentContainer<TypedValueNode>
{
    /**
     * The private no-argument constructor is used by createEmpty.
     */
    private ShapeList()
    {
    }
    public ShapeList(TypedValueNode segment)
    {
        super(ListKind.LIST, segment);
    }
    public ShapeList(Token3 node, IGenericList<Token3> elements)
    {
        super(ListKind.LIST, node, elements);
    }
    public ShapeList(Token3 node, Token3[] elements)
    {
        super(ListKind.LIST, node, elements);
    }

    @Override
    public SegmentContainer<TypedValueNode> createEmpty()
    {
        return new ShapeList();
    }

    public static ShapeList createEmpty4()
    {
        // Unlike createEmpty, this builds the list around a default TypedValueNode.
        return new ShapeList(TypedValueNode.createDefault());
    }
    @Override
    public TypedValueNode buildContent(IGenericList<Token3> elements)
    {
        SequenceValidator visitor = new SequenceValidator(getToken(), elements);
        return new TypedValueNode(visitor.getFirst());
    }
}
