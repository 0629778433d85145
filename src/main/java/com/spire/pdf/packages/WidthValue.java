package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * The width property of a style sheet's declaration, as the property's factory reads it: auto or
 * a length (as {@link TermBuilder} reads the top offset), kept under the width kind; the entry
 * PropertyNode reads the width from.
 */
public class WidthValue extends TermBuilder
{
	public WidthValue(AutoValueNode value)
	{
		super(value);
		setListKind(ListKind.Width);
	}

	public WidthValue(Token3 startToken, IGenericList<Token3> tokens)
	{
		super(startToken, tokens);
		setListKind(ListKind.Width);
	}

	/** The width where a node gives none: auto. */
	public static WidthValue createDefault()
	{
		return new WidthValue(AutoValueNode.createDefault());
	}

	@Override
	public SegmentContainer<AutoValueNode> createEmpty()
	{
		return new WidthValue((AutoValueNode) null);
	}
}
