/*
 * Builds its base from a byte sink over a new default byte store.
 */
package com.spire.pdf.packages;

public class DefaultSetup2 extends Base
{
	public DefaultSetup2()
	{
		super(new ByteSink(new DefaultByteStore()));
	}

}
