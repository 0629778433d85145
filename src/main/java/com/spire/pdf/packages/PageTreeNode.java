package com.spire.pdf.packages;

public class PageTreeNode {
	/**
	 * 条目的下标值
	 */
	private int index;

	/**
	 * 从树中获取的所有条目对象
	 */
	private MatchRule[] entries;

	/**
	 * 初始化一个新的对象 从树中提取出条目
	 * 
	 * @param tree    提供条目的树
	 * @param myIndex 条目的下标值
	 */
	public PageTreeNode(EntryTree tree, int myIndex) {
		index = myIndex;
		entries = tree.getEntries();
	}

	/**
	 * 获取条目的下标值
	 */
	public int getIndex() {
		return index;
	}

	/**
	 * 获取从树中提取的所有条目
	 */
	public MatchRule[] getEntries() {
		return entries;
	}
}
