package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * Class represents list of object.
 */
public class BinaryNodeSequence extends SegmentContainer<BinaryNode>
{
    private BinaryNodeSequence()
    {
    }

    public BinaryNodeSequence(BinaryNode obj)
    {
        super(ListKind.SEQUENCE, obj);
    }

    public BinaryNodeSequence(Token3 tag, IGenericList<Token3> objs)
    {
        super(ListKind.SEQUENCE, tag, objs);
    }

    public BinaryNodeSequence(Token3 tag, Token3[] objs)
    {
        super(ListKind.SEQUENCE, tag, objs);
    }

    public static BinaryNodeSequence createDefault()
    {
        return new BinaryNodeSequence(BinaryNode.createDefault());
    }

    /**
     * <p>
     * Creates instance of specific sequence
     * </p>
     * 
     * @return Instance of sequence.
     */
     @Override
     public SegmentContainer<BinaryNode> createEmpty()
     {
         return new BinaryNodeSequence();
     }
    
    /**
     * Creates object from parameters
     * 
     * @param objs
     *            Parameters
     * @return yield a object
     */
    @Override
    public BinaryNode buildContent(IGenericList<Token3> objs)
    {
        return new BinaryNode(objs.get_Item(0));
    }
}
