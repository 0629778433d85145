package com.spire.pdf.packages;

public class ContextNode extends CachedLengthSize<NodeConfig> 
{
    public ContextNode()
    {
    }

    public ContextNode(AnnotationSettings blockHeader, int offset, boolean mirror)
    {
        super(blockHeader, offset, mirror);
    }

    public ContextNode(NodeConfig item){
        super(item);
    }

    @Override
    public NodeConfig createItem(AnnotationSettings bloackHeader){
        return new NodeConfig(bloackHeader, 0, true);
    }
}
