/*
 * Segment container whose content is a PathValue and whose kind is TEXT_TYPE.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

public class PdfSequenceList extends SegmentContainer<PathValue>
{

	private PdfSequenceList()
	{
	}

	public PdfSequenceList(Token3 startToken,
	                       IGenericList<Token3> segmentTokens)
	{
		super(ListKind.TEXT_TYPE, startToken, segmentTokens);
	}

	public PdfSequenceList(PathValue content)
	{
		super(ListKind.TEXT_TYPE, content);
	}

	public static PdfSequenceList createDefault()
	{
		return new PdfSequenceList(PathValue.createDefault());
	}

	/**
	 * Returns an instance made by the private no-argument constructor, which sets no kind or
	 * content.
	 */
	@Override
	public SegmentContainer<PathValue> createEmpty()
	{
		return new PdfSequenceList();
	}

	@Override
	public PathValue buildContent(IGenericList<Token3> tokens)
	{

		// The tokens are checked by a SequenceValidator for this list's element type before the
		// PathValue is built from the validator's first result.
		SequenceValidator validator = new SequenceValidator(getElementType(), tokens);
		validator.validate();
		return new PathValue(validator.getFirst());
	}
}
