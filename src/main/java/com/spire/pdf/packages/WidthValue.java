package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * The width property of a style sheet's declaration, as the property's factory reads it: auto or
 * a length (as {@link TermBuilder} reads the top offset), kept under the width kind; the entry
 * PropertyNode reads the width from.
 */
public class WidthValue extends SegmentContainer<AutoValueNode>
{
	private WidthValue()
	{
	}

	public WidthValue(AutoValueNode value)
	{
		super(ListKind.Width, value);
	}

	public WidthValue(Token3 startToken, IGenericList<Token3> tokens)
	{
		super(ListKind.Width, startToken, tokens);
	}

	/** The width where a node gives none: auto. */
	public static WidthValue createDefault()
	{
		return new WidthValue(AutoValueNode.createDefault());
	}

	@Override
	public SegmentContainer<AutoValueNode> createEmpty()
	{
		return new WidthValue();
	}

	@Override
	public AutoValueNode buildContent(IGenericList<Token3> tokens)
	{
		SequenceValidator validator = new SequenceValidator(this.getKind(), tokens);
		validator.validate();
		this.setTrailingMark(validator.hasTrailingMark());

		Token3 token = validator.getFirst();
		if (token.getType() == 97)
		{
			return new AutoValueNode(token);
		}
		SizedFont[] length = new SizedFont[1];
		if (!new LengthParser().parse(token, length))
		{
			try
			{
				throw new ChainException(token);
			}
			catch (ChainException e)
			{
				e.printStackTrace();
			}
		}
		return new AutoValueNode(token, length[0]);
	}
}
