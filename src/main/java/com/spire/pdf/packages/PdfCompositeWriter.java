/*
 * Pairs two sub-ranges over the same settings: an IntValueOpList built from index and index + 4,
 * and a SrcCollection running from index + 2 to that list's end offset.
 */
package com.spire.pdf.packages;

public class PdfCompositeWriter extends AbstractRangeSource {
	public final IntValueOpList first;
	public final SrcCollection second;

	public PdfCompositeWriter(AnnotationSettings rule, boolean ruleId) {
		this(rule, 0, ruleId);
	}

	public PdfCompositeWriter(AnnotationSettings rule, int index, boolean ruleId) {
		super(rule);
		first = new IntValueOpList(rule, 1, index, index + 4);
		// Must come after first is assigned, because it reads first.getEndOffset(); with index 0,
		// its start is 2.
		second = new SrcCollection(rule, index + 2, first.getEndOffset());
	}
}
