package com.spire.pdf.packages;

public abstract class LeveledElement extends GStateData
{
	private AffineMatrix8 attributes;

	private int level = 0;

	public LeveledElement(int level, ElementContext root)
	{
		this(root);
		setLevel(level);
	}

	public LeveledElement(ElementContext root)
	{
		super(root);
	}

	public AffineMatrix8 getAttributes()
	{
		if (attributes == null)
		{
			attributes = new AffineMatrix8();
		}

		return attributes;
	}

	public int getLevel()
	{
		return level;
	}

	public void setLevel(int value)
	{
		level = value;
	}

	public void setAttributes(AffineMatrix8 value)
	{
		attributes = value;
	}
}
