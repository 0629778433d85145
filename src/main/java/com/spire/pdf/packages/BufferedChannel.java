/*
 * KeyGeneratorImpl subclass that fixes its constructor arguments, including 512 and a new
 * KeyGeneratorBase.
 */
package com.spire.pdf.packages;

public class BufferedChannel extends KeyGeneratorImpl
{

	public BufferedChannel()
	{
		super(Diagnostics.unscramble(""),
			  512, new KeyGeneratorBase());
	}
}
