/*
 * Subclass of Base built around a ChainedEngine that wraps a new BlockEngine.
 */
package com.spire.pdf.packages;

public class DefaultPipeline9 extends Base
{
	public DefaultPipeline9()
	{
		super(new ChainedEngine(new BlockEngine()));
	}
}
