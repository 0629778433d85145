package com.spire.pdf.packages;

public abstract class LeveledElement extends DefaultRule
{
	private AffineMatrix8 attributes;

	private int level = 0;

	public LeveledElement(int level, GradientKind root)
	{
		this(root);
		setLevel(level);
	}

	public LeveledElement(GradientKind root)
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

	/** The brush transform; the same as getAttributes. */
	public AffineMatrix8 getTransform()
	{
		return getAttributes();
	}

	public AffineMatrix8 getMatrix()
	{
		return getAttributes();
	}

	/** How the brush repeats past its bounds: the EMF+ WrapMode, kept as the level. */
	public int getWrapMode()
	{
		return getLevel();
	}
}
