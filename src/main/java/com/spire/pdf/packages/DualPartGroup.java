/*
 * A PAIR list node whose inner registry holds a font wrapper followed by a sequence parser.
 * newInner fills both slots with defaults. mergeWith builds both from this node's token. With one
 * sub-token, that token feeds both parts; with two, the first feeds the font wrapper and the
 * second feeds the parser.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

public class DualPartGroup extends AbstractContentNode
{
	/**
	 * Used only by createEmpty to make a blank node of the same kind.
	 */
	private DualPartGroup()
	{
	}
	public DualPartGroup(Token3 token, IGenericList<Token3> subTokens)
	{
		super(ListKind.PAIR, token, subTokens);
	}
	@Override
	public ItemRegistry newInner()
	{
		ItemRegistry rtn = new ItemRegistry();
		rtn.add(PdfFontWrapper.createDefault());
		rtn.add(SequenceParser.empty());
		return rtn;
	}
	@Override
	public ItemRegistry mergeWith(IGenericList<Token3> subTokens, ItemRegistry registry)
	{
		if(subTokens.size() == 1)
		{
			registry.add(new PdfFontWrapper(getToken(), new Token3[] {subTokens.get_Item(0)}));
			registry.add(new SequenceParser(getToken(), new Token3[] {subTokens.get_Item(0)}));
		}
		else if(subTokens.size() == 2)
		{
			registry.add(new PdfFontWrapper(getToken(), new Token3[] {subTokens.get_Item(0)}));
			registry.add(new SequenceParser(getToken(), new Token3[] {subTokens.get_Item(1)}));
		} 
		else 
		{
			// Zero sub-tokens, or three or more, are rejected with a ChainException that carries
			// this node's token.
			throw new ChainException(getToken());
		}
		return registry;
	}
	@Override
	public SegmentContainer<ElementType2> createEmpty()
	{
		return new DualPartGroup();
	}
}
