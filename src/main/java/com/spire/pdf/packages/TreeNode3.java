/*
 * A LengthTracker of IntTreeLeaf items whose constructors pass straight to the parent. Each item
 * it creates is a new leaf under the given parent, with id 0 and the live flag set.
 */
package com.spire.pdf.packages;

public class TreeNode3 extends LengthTracker<IntTreeLeaf>
{
	public TreeNode3()
	{
	}

	public TreeNode3(AnnotationSettings parentIntermediate, int id, boolean live)
	{
		super(parentIntermediate, id, live);
	}

	public TreeNode3(IntTreeLeaf d)
	{
		super(d);
	}

	@Override
	public IntTreeLeaf createItem(AnnotationSettings parentIntermediate)
	{
		return new IntTreeLeaf(parentIntermediate, 0, true);
	}
}
