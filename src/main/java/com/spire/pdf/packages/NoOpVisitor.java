/*
 * AbstractStyleNode subclass that passes its constructor arguments upward and whose process method
 * leaves every argument untouched.
 */
package com.spire.pdf.packages;

public final class NoOpVisitor extends AbstractStyleNode
{
	public NoOpVisitor(ColorModel comparator, ColorModel metadataKey, KeyedValueMap2 settings)
	{
		super(comparator, metadataKey, settings);
	}

	@Override
	public void process(KeyParams context, KeyParams parent, BlockCallback parentState)
	{
		// do nothing
	}
}
