/*
 * Node list whose kind is always 0. Its children are SummaryInfo nodes created with that kind, the
 * given owner and the keepAtEnd flag.
 */
package com.spire.pdf.packages;

public class NodeFactory4 extends NodeListBase<SummaryInfo> {
	private static final int DEFAULT_KIND = 0;

	public NodeFactory4(IntValueOpList definition) {
		super(definition);
	}

	private NodeFactory4(AnnotationSettings owner, int type, boolean keepAtEnd) {
		super(owner, type, keepAtEnd);
	}

	public NodeFactory4(AnnotationSettings owner, int type, boolean keepAtEnd, PackageMarker2 marker) {
		this(owner, type, keepAtEnd);
	}

	@Override
	public int getKind() {
		return DEFAULT_KIND;
	}

	@Override
	public SummaryInfo createChild(AnnotationSettings owner, boolean keepAtEnd) {
		return new SummaryInfo(owner, DEFAULT_KIND, keepAtEnd);
	}
}
