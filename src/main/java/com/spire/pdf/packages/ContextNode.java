/*
 * CachedLengthSize of SequentialFieldLayout items whose constructors only forward to the
 * superclass; createItem builds each item from an AnnotationSettings header with the arguments 0
 * and true.
 */
package com.spire.pdf.packages;

public class ContextNode extends CachedLengthSize<SequentialFieldLayout> 
{
    public ContextNode()
    {
    }

    public ContextNode(AnnotationSettings blockHeader, int offset, boolean mirror)
    {
        super(blockHeader, offset, mirror);
    }

    public ContextNode(SequentialFieldLayout item){
        super(item);
    }

    @Override
    public SequentialFieldLayout createItem(AnnotationSettings bloackHeader){
        return new SequentialFieldLayout(bloackHeader, 0, true);
    }
}
