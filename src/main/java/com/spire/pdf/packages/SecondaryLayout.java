package com.spire.pdf.packages;

/**
 * A context substitution subtable of format 2: after its format, the offsets of its coverage and
 * of its glyph class definition, then the offsets of its rule sets, one for each input class.
 */
public class SecondaryLayout extends NodeListBase<TextStateFactory> {
	private static final int HEADER_FIELDS = 2;
	private static final int COVERAGE_FIELD = 0;
	private static final int CLASS_DEF_FIELD = 1;

	public final SummaryInfo summary;
	public final ChannelSet table;

	public SecondaryLayout(AnnotationSettings context, int startIndex, boolean copyOnWrite) {
		super(context, startIndex, copyOnWrite);
		this.summary = new SummaryInfo(context.slice(resolveIndex(COVERAGE_FIELD)), 0, copyOnWrite);
		this.table = new ChannelSet(context.slice(resolveIndex(CLASS_DEF_FIELD)), 0, copyOnWrite);
	}

	/** Two header fields, the coverage and class definition offsets, before the rule set offsets. */
	@Override
	public int getKind() {
		return HEADER_FIELDS;
	}

	@Override
	public TextStateFactory createChild(AnnotationSettings context, boolean copyOnWrite) {
		return new TextStateFactory(context, 0, copyOnWrite);
	}

	/** The rule set of the given class. */
	public TextStateFactory getItem(int index) {
		return get(index);
	}
}
