/*
 * Looks up default resource dictionaries through the inherited resolve method. Each getter pairs a
 * list kind with a freshly created factory object and returns the content of the container that
 * resolve gives back.
 */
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
		// The result of resolve is used directly, so every getter requires resolve to return a
		// non-null container.
		SegmentContainer<AutoLength2> node = resolve(ListKind.FONT, LeadingLayout.create());
		return node.getContent();
	}

    /**
     * 获取默认的色彩空间字典对象
     */
    public AutoLength2 getDefaultColorSpace()
    {
		SegmentContainer<AutoLength2> node = resolve(ListKind.COLOR_SPACE, FooterLayout.create());
		return node.getContent();
	}

    /**
     * 获取默认的花样字典对象
     */
    public AutoLength2 getDefaultPattern()
    {
		SegmentContainer<AutoLength2> node = resolve(ListKind.PATTERN, TrailingLayout.create());
		return node.getContent();
	}

    /**
     * 获取默认的渐变字典对象
     */
    public AutoLength2 getDefaultShading()
    {
		SegmentContainer<AutoLength2> node = resolve(ListKind.SHADING, ValueParser.createAuto());
		return node.getContent();
	}
}
