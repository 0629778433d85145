/*
 * Reports type 3, keeps depth in property slot 9, and resolves the default node through the style
 * from slot 2's integer.
 */
package com.spire.pdf.packages;

public class PropertyNode2 extends ElementProperties implements PropertyAccessor
{
	@Override
	public LayoutNode getDefault()
	{
		return getStyle().getNode((Integer) getProperties().getValue(2));
	}

	public void setDepth(int depth)
	{
		getProperties().setValue(9, depth);
	}

	@Override
	public int getType()
	{
		return 3;
	}

	public int getDepth()
	{
		return (Integer) getProperties().getValue(9);
	}

}
