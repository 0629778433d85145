/*
 * Tree node whose title is taken from a token's text at construction and whose child list starts
 * empty. toString renders the title and then every child between fixed strings.
 */
package com.spire.pdf.packages;

public class NamedNode implements TitledNode
{
	private String title;
	private TreeItemList children;

	public NamedNode(Token3 value)
	{
		super();
		this.title = value.getText();
		this.children = new TreeItemList();
	}
	
	@Override
	public TreeItemList getChildren()
	{
		return children;
	}

	@Override
	public String getTitle()
	{
		return title;
	}
	@Override
	public String toString()
	{
		final StringBuilder buffer = new StringBuilder();
		buffer.append(NodeStrings.unscramble("")).append(getTitle());
		for (TreeItem child : getChildren())
		{
			// Each child is appended through its own toString, so nested nodes render recursively.
			buffer.append(PdfNameToken.unscramble("")).append(child);
		}
		buffer.append(NodeStrings.unscramble(""));
		return buffer.toString();
	}
}
