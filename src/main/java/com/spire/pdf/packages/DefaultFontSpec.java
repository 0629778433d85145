/*
 * Key generator set up with the text from Diagnostics.unscramble, the value 128 and a new
 * KeyGeneratorBase.
 */
package com.spire.pdf.packages;

public class DefaultFontSpec extends KeyGeneratorImpl
{
	public DefaultFontSpec()
	{
		super(Diagnostics.unscramble(""), 128, new KeyGeneratorBase());

	}
}
