/*
 * A path-kind SegmentContainer of PathValue. Token lists are checked by a SequenceValidator for
 * the path kind before the validator's first result is wrapped as a PathValue.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

public class GenericPathList extends SegmentContainer<PathValue>
{
	/**
	 * Used only by createEmpty, which hands the superclass a fresh instance to fill.
	 */
	private GenericPathList()
	{}
	
	
	
	public GenericPathList(PathValue path)
	{
		super(ListKind.PATH_LIST, path);
	}
	
	
	
	public GenericPathList(Token3 tk, IGenericList<Token3> tks)
	{
		super(ListKind.PATH_LIST, tk, tks);
	}
	
	
	
	public static GenericPathList createDefault()
	{
		return new GenericPathList(PathValue.createEmpty());
	}
	
	
	
	@Override
	public SegmentContainer<PathValue> createEmpty()
	{
		return new GenericPathList();
	}



	@Override
	public PathValue buildContent(IGenericList<Token3> tks)
	{
		final SequenceValidator p = new SequenceValidator(
				getKind(), tks);
		// validate must run before getFirst, so a token list that fails validation never becomes a
		// PathValue.
		p.validate();
	
		return new PathValue(p.getFirst());
	}
}
