package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

public class PdfSequenceList extends SegmentContainer<PathValue>
{

	private PdfSequenceList()
	{
	}

	public PdfSequenceList(CssToken startToken,
	                       IGenericList<CssToken> segmentTokens)
	{
		super(ListKind.SEQUENCE_LIST, startToken, segmentTokens);
	}

	public PdfSequenceList(PathValue content)
	{
		super(ListKind.SEQUENCE_LIST, content);
	}

	public static PdfSequenceList createDefault()
	{
		return new PdfSequenceList(PathValue.createDefault());
	}

	@Override
	public SegmentContainer<PathValue> createEmpty()
	{
		return new PdfSequenceList();
	}

	@Override
	public PathValue buildContent(IGenericList<CssToken> tokens)
	{

		SequenceValidator validator = new SequenceValidator(getElementType(), tokens);
		validator.validate();
		return new PathValue(validator.getFirst());
	}
}
