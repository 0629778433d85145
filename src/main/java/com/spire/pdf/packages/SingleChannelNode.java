package com.spire.pdf.packages;

/**
 * A chained context subtable of format 1: its coverage, then the offsets of its rule sets, one
 * for each covered glyph.
 */
public class SingleChannelNode extends NodeListBase<NodeItem> {
	private static final int HEADER_FIELDS = 1;
	private static final int COVERAGE_FIELD = 0;

	public final SummaryInfo summary;
	/** Builds the glyph data of the font whose rules this subtable holds. */
	public final GlyphTableEncoder encoder = new GlyphTableEncoder();

	public SingleChannelNode(AnnotationSettings context, int startIndex, boolean copyOnWrite) {
		super(context, startIndex, copyOnWrite);
		this.summary = new SummaryInfo(context.slice(resolveIndex(COVERAGE_FIELD)), 0, copyOnWrite);
	}

	/** One header field, the coverage offset, before the rule set offsets. */
	@Override
	public int getKind() {
		return HEADER_FIELDS;
	}

	@Override
	public NodeItem createChild(AnnotationSettings context, boolean copyOnWrite) {
		return new NodeItem(context, 0, copyOnWrite);
	}
}
