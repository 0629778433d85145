/*
 * A list of MarkType items that always uses the standard list kind, passed to ListBase by each
 * public constructor; createEmpty supplies a fresh, empty instance of the same class.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

public class NormalMarkList extends ListBase<MarkType>
{
	private NormalMarkList()
	{
	}

	public NormalMarkList(MarkType markType)
	{
		super(ListKind.Standard, markType);
	}

	public NormalMarkList(Token3 token, IGenericList<Token3> tokens)
	{
		super(ListKind.Standard, token, tokens);
	}

	public static NormalMarkList createNormal()
	{
		return new NormalMarkList(MarkType.Normal);
	}

	@Override
	public SegmentContainer<ItemWrapper<MarkType>> createEmpty()
	{
		return new NormalMarkList();
	}
}
