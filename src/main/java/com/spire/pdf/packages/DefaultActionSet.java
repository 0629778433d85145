package com.spire.pdf.packages;

public class DefaultActionSet
    extends ObjectResolverBase
{

    public DefaultActionSet(PropertyNode node)
    {
		super(node);
	}

    /**
     * 获取默认的字体字典对象
     */
    public AutoLength2 getDefaultFontObject()
    {
		RecordNode node = resolveEntry(ListKind.FONT, FontItemList.createDefault());
		return node.getLength();
	}

    /**
     * 获取默认的色彩空间字典对象
     */
    public AutoLength2 getDefaultColorSpace()
    {
		RecordNode node = resolveEntry(ListKind.COLOR_SPACE, ColorSpaceItemList.createDefault());
		return node.getLength();
	}

    /**
     * 获取默认的花样字典对象
     */
    public AutoLength2 getDefaultPattern()
    {
		RecordNode node = resolveEntry(ListKind.PATTERN, PatternItemList.createDefault());
		return node.getLength();
	}

    /**
     * 获取默认的渐变字典对象
     */
    public AutoLength2 getDefaultShading()
    {
		RecordNode node = resolveEntry(ListKind.SHADING, ValueParser.createDefault());
		return node.getLength();
	}
}
