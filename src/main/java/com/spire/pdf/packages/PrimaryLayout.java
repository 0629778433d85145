package com.spire.pdf.packages;

/**
 * A context substitution subtable of format 1: after its format, the offset of its coverage,
 * then the offsets of its rule sets, one for each glyph the coverage holds.
 */
public class PrimaryLayout extends NodeListBase<TextStateFactory> {
	private static final int HEADER_FIELDS = 1;
	private static final int COVERAGE_FIELD = 0;

	public final SummaryInfo summary;

	public PrimaryLayout(AnnotationSettings context, int startIndex, boolean copyOnWrite) {
		super(context, startIndex, copyOnWrite);
		this.summary = new SummaryInfo(context.slice(resolveIndex(COVERAGE_FIELD)), 0, copyOnWrite);
	}

	/** One header field, the coverage offset, before the rule set offsets. */
	@Override
	public int getKind() {
		return HEADER_FIELDS;
	}

	@Override
	public TextStateFactory createChild(AnnotationSettings context, boolean copyOnWrite) {
		return new TextStateFactory(context, 0, copyOnWrite);
	}

	/** The rule set of the given covered glyph. */
	public TextStateFactory getItem(int index) {
		return get(index);
	}
}
