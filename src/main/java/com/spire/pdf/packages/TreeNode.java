/*
 * Plain record that links a node to its parent, children, page reference, offset, size and depth.
 */
package com.spire.pdf.packages;

public class TreeNode {

	public NodeValue value;
	public PageRef pageRef;
	public long offset;
	public int size;
	public PathOutline children;
	public int depth;
	public TreeNode parent;

}
