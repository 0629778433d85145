/*
 * Segment container whose content is a ShapeValue and whose kind is BOOLEAN_ENTRY.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

public class PdfShapeList extends SegmentContainer<ShapeValue>
{

	private PdfShapeList()
	{
	}

	private PdfShapeList(ShapeValue content)
	{
		super(ListKind.BOOLEAN_ENTRY, content);
	}

	public PdfShapeList(Token3 startToken,
	                    IGenericList<Token3> segmentTokens)
	{
		super(ListKind.BOOLEAN_ENTRY, startToken, segmentTokens);
	}

	/**
	 * The only outside route to a content-based instance, since that constructor is private.
	 */
	public static PdfShapeList createDefault()
	{
		return new PdfShapeList(ShapeValue.createDefault());
	}

	@Override
	public SegmentContainer<ShapeValue> createEmpty()
	{
		return new PdfShapeList();
	}

	@Override
	public ShapeValue buildContent(IGenericList<Token3> tokens)
	{
		// Unlike PdfSequenceList, the tokens go straight into ShapeValue with no validation step.
		return new ShapeValue(tokens);
	}
}
