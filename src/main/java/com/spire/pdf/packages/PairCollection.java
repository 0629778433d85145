package com.spire.pdf.packages;

/**
 * Builds a chained context subtable of format 1: its one header field, the coverage offset, then
 * one rule set for each covered glyph.
 */
public class PairCollection extends SegmentedList<SingleChannelNode, NodeItem>
{

    public PairCollection() {
        super();
    }

    public PairCollection( AnnotationSettings i, boolean use ) {
        super(i, use);
    }

    public PairCollection( SingleChannelNode of ) {
        super(of);
    }

    @Override
    public NodeVisitor<NodeItem> createSegmentFor( AnnotationSettings i, boolean use ) {
        return new ChunkCollection(i, use);
    }

    @Override
    public void init() {
        this.put(0, 0);
    }

    @Override
    public NodeVisitor<NodeItem> newSegment( NodeItem of ) {
        return new ChunkCollection(of);
    }

    @Override
    public int count() {
        return 1;
    }

    @Override
    public NodeVisitor<NodeItem> createEmptySegment() {
        return new ChunkCollection();
    }

	@Override
	public SingleChannelNode createWrapper(AnnotationSettings settings, int index,
			boolean use) {
		return new SingleChannelNode(settings, index, use);
	}
}
