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
		BuilderUtils.appendPair(buffer, NodeStrings.unscramble(""), getTitle());
		for (TreeItem child : getChildren())
		{
			BuilderUtils.appendPair(buffer, PdfNameToken.unscramble(""), child);
		}
		BuilderUtils.appendText(buffer, NodeStrings.unscramble(""));
		return buffer.toString();
	}
}
