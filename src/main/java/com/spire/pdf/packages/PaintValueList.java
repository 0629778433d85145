/*
 * List of paint values parsed from tokens. buildContent checks the tokens with SequenceValidator
 * and stores its trailing-mark result. It then parses the first token as a ShapeKind2 when its
 * type is 85, 86 or 87, or as a SizedFont otherwise, and wraps the result in a PaintValue.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

public class PaintValueList extends SegmentContainer<PaintValue>
{
	private PaintValueList()
	{
	}

	public PaintValueList(Token3 prefix, IGenericList<Token3> operators)
	{
		super(ListKind.PAINT_LIST, prefix, operators);
	}

	public PaintValueList(Token3 token, Token3[] operator)
	{
		super(ListKind.PAINT_LIST, token, operator);
	}

	public PaintValueList(PaintValue value)
	{
		super(ListKind.PAINT_LIST, value);
	}

	public static PaintValueList createFromDefault()
	{
		return new PaintValueList(PaintValue.createDefault());
	}

	/**
	 * createDefault starts from PaintValue.createZero, while createFromDefault uses
	 * PaintValue.createDefault.
	 */
	public static PaintValueList createDefault()
	{
		return new PaintValueList(PaintValue.createZero());
	}

	@Override
	public SegmentContainer<PaintValue> createEmpty()
	{
		// Within the class, only this method uses the private no-argument constructor.
		return new PaintValueList();
	}

	@Override
	public PaintValue buildContent(IGenericList<Token3> operators)
	{
		SequenceValidator parser = new SequenceValidator(getTokens(), operators);
		parser.validate();
		setTrailingMark(parser.hasTrailingMark());
		Token3 value = parser.getFirst();
		switch (value.getType())
		{
		case 85:
		case 86:
		case 87:
		{
			// The one-element array is the out parameter that IntParser fills, and its boolean
			// result says whether parsing succeeded.
			ShapeKind2[] pattern = new ShapeKind2[1];
			boolean failed = !new IntParser<ShapeKind2>().parse(value, pattern);
			ShapeKind2 shape = pattern[0];
			if (failed)
			{
				try {
					throw new ChainException(value);
				} catch (ChainException e) {
					e.printStackTrace();
				}
			}
			return new PaintValue(value, shape);
		}
		default:
		{
			SizedFont[] fontSizes = new SizedFont[1];
			boolean failed = !new IntParser<SizedFont>().parse(value, fontSizes);
			SizedFont fontSize = fontSizes[0];
			if (failed)
			{
				try {
					throw new ChainException(value);
				} catch (ChainException e) {
					e.printStackTrace();
				}
			}
			return new PaintValue(value, fontSize);
		}
		}
	}
}
