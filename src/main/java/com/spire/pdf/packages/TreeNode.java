package com.spire.pdf.packages;

public class TreeNode {

	public NodeValue value;
	public PageRef pageRef;
	public long offset;
	public int size;
	public ChildList children = new ChildList();
	public int depth;
	public TreeNode parent;

}
