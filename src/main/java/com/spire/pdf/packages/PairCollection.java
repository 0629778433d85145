package com.spire.pdf.packages;

public class PairCollection extends SegmentedList<PairWrapper, PairEntry>
{

    public PairCollection() {
        super();
    }

    public PairCollection( AnnotationSettings i, boolean use ) {
        super(i, use);
    }

    public PairCollection( PairWrapper of ) {
        super(of);
    }

    @Override
    public NodeVisitor<PairEntry> createSegmentFor( AnnotationSettings i, boolean use ) {
        return new PairSegment(i, use);
    }

    @Override
    public void init() {
        this.put(0, 0);
    }

    @Override
    public NodeVisitor<PairEntry> newSegment( PairEntry of ) {
        return new PairSegment(of);
    }

    @Override
    public int count() {
        return 1;
    }

    @Override
    public NodeVisitor<PairEntry> createEmptySegment() {
        return new PairSegment();
    }

	@Override
	public PairWrapper createWrapper(AnnotationSettings settings, int index,
			boolean use) {
		return new PairWrapper(settings, index, use);
	}
}
