/*
 * Segment container for PDF keyword values of kind KEYWORD. buildContent validates the segment
 * tokens with SequenceValidator and wraps its first result in a PdfKeywordValue. createEmpty
 * returns an instance built by the private no-argument constructor.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

public class KeywordContainer extends SegmentContainer<PdfKeywordValue> {
	public static KeywordContainer createDefault() {
		return new KeywordContainer(PdfKeywordValue.createNormal());
	}

	public KeywordContainer(PdfKeywordValue content) {
		super(ListKind.KEYWORD, content);
	}

	public KeywordContainer(Token3 whiteSpaces,
			IGenericList<Token3> segments) {
		super(ListKind.KEYWORD, whiteSpaces, segments);
	}

	private KeywordContainer() {
	}

	@Override
	public SegmentContainer<PdfKeywordValue> createEmpty() {
		return new KeywordContainer();
	}

	@Override
	public PdfKeywordValue buildContent(IGenericList<Token3> segments) {
		SequenceValidator parser = new SequenceValidator(getKind(), segments);
		parser.validate();
		return new PdfKeywordValue(parser.getFirst());
	}
}
