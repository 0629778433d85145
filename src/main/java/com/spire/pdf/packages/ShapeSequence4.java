/*
 * A SegmentContainer of kind SHAPE that holds a ShapeValue, built either from a value or from a
 * token plus leftover tokens. createEmpty returns a blank instance, and buildContent validates
 * tokens against the source before wrapping the first result.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

public class ShapeSequence4 extends SegmentContainer<ShapeValue>
{	
	private ShapeSequence4()
	{
	}

	public ShapeSequence4(ShapeValue content)
	{
		super(ListKind.SHAPE, content);
	}

	public ShapeSequence4(Token3 token, IGenericList<Token3> leftOver)
	{
		super(ListKind.SHAPE, token, leftOver);
	}

	public static ShapeSequence4 createDefault()
	{
		return new ShapeSequence4(ShapeValue.createDefault());
	}

	@Override
	public SegmentContainer<ShapeValue> createEmpty()
	{
		return new ShapeSequence4();
	}

	@Override
	public ShapeValue buildContent(IGenericList<Token3> values)
	{
		SequenceValidator sr = new SequenceValidator(getSource(), values);
		sr.validate();

		return new ShapeValue(sr.getFirst());
	}
}
