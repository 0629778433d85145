package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

public class ShbList extends	ListBase<VisibilityMode>
{
	/**
	 * Creates a list of visibility modes holding the given mode.
	 * @param mode_ the single visibility mode to use
	 */
	public ShbList(VisibilityMode mode_)
	{
		super(ListKind.Visibility,mode_);
	}

	/**
	 * Creates a new empty list of visibility modes.
	 */
	private ShbList()
	{
	}

	/**
	 * Creates a list of visibility modes from a parent and a path.
	 * @param parent_ parent of the first element in the list
	 * @param path_ path of the first element in the list
	 */
	public ShbList(Token3 parent_, IGenericList<Token3> path_)
	{
		super(ListKind.Visibility,parent_,path_);
	}

	/**
	 * Creates a list of visibility modes with a single element, visibility mode normal.
	 */
	public static ShbList createNormal()
	{
		return new ShbList(VisibilityMode.Normal);
	}

	/**
	 * Creates an empty list of this type.
	 */
	@Override
	public SegmentContainer<ItemWrapper<VisibilityMode>> createEmpty()
	{
		return new ShbList();
	}

	
}
