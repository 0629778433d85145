package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

public class ShapeSequence4 extends SegmentContainer<Shape>
{	
	private ShapeSequence4()
	{
	}

	public ShapeSequence4(Shape content)
	{
		super(ListKind.SHAPE, content);
	}

	public ShapeSequence4(Token3 token, IGenericList<Token3> leftOver)
	{
		super(ListKind.SHAPE, token, leftOver);
	}

	public static ShapeSequence4 createDefault()
	{
		return new ShapeSequence4(Shape.empty());
	}

	@Override
	public SegmentContainer<Shape> createEmpty()
	{
		return new ShapeSequence4();
	}

	@Override
	public Shape buildContent(IGenericList<Token3> values)
	{
		SequenceValidator sr = new SequenceValidator(getSource(), values);
		sr.validate();

		return new Shape(sr.getFirst());
	}
}
